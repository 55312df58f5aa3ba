/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a SmartRefreshLayout, both
 * required. inflate builds the tree without attaching it and calls bind. bind looks up
 * recyclerView, then refreshLayout, and returns the binding or throws NullPointerException naming
 * the first ID not found.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBoxDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RecyclerView found under R.id.recyclerView; it is non-null once bind returns.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentBoxDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                     @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is invoked on it.
     */
    @NonNull
    public static FragmentBoxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false makes inflate return the inflated root, so bind receives it rather than parent;
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_box_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoxDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 'recyclerView'
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            // When recyclerView is missing, refreshLayout is never searched and only recyclerView
            // is reported.
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            // 'refreshLayout'
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = R.id.refreshLayout;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentBoxDetailBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        // getResourceName supplies the readable name of the recorded ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
