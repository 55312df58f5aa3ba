/*
 * Binds a layout whose LinearLayout root contains one required included sub-layout, found by
 * include_title and wrapped in its own IncludeToolbarWebBinding. inflate builds the tree and hands
 * it to bind, which either returns the binding or throws NullPointerException naming
 * include_title.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentAgentwebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding that wraps the view found under R.id.include_title.
     */
    @NonNull
    public final IncludeToolbarWebBinding includeTitle;

    private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
                                    @NonNull IncludeToolbarWebBinding includeTitle) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgentwebBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 'includeTitle'
            View includeTitle = rootView.findViewById(R.id.include_title);
            // With only one required view, this check is the only way this method itself reaches
            // the throw below.
            if (includeTitle == null) {
                id = R.id.include_title;
                break missingId;
            }
            // The nested bind runs on the included view, and any exception it throws propagates
            // out of this method.
            IncludeToolbarWebBinding binding_includeTitle = IncludeToolbarWebBinding.bind(includeTitle);

            return new FragmentAgentwebBinding((LinearLayout) rootView, binding_includeTitle);
        }
        // The message carries the full resource name of include_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
