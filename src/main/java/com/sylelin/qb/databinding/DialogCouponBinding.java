/*
 * Binds an already inflated layout whose root is a ConstraintLayout. bind checks that the
 * close_btn ImageView and the recyclerView RecyclerView exist under that root, then wraps the root
 * so getRoot can return it.
 */
package com.sylelin.qb.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
                                @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up close_btn, then recyclerView, and the first one not found ends the search. If
     * close_btn is found but rootView is not a ConstraintLayout, the cast below throws
     * ClassCastException.
     */
    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 'closeBtn'
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(R.id.close_btn);
            if (closeBtn == null) {
                break missingId;
            }

            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;

            // id is set before each lookup, so after a break it already names the view that was
            // not found.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DialogCouponBinding((ConstraintLayout) rootView, closeBtn, constraintLayout, recyclerView);
        }
        // For a missing close_btn, id holds R.id.close_btn, and the message ends with its full
        // resource name in package:id/close_btn form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
