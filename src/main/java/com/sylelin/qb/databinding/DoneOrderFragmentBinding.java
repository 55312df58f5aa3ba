/*
 * Wraps a layout whose root is a DrawerLayout and exposes its TextView, RecyclerView and
 * SmartRefreshLayout as final fields. inflate builds the view tree and passes it to bind. bind
 * looks up each required ID in turn and either constructs the binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DoneOrderFragmentBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView noDataTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private DoneOrderFragmentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                                     @NonNull TextView noDataTv, @NonNull RecyclerView recyclerView,
                                     @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.noDataTv = noDataTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoneOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching, so inflate returns the
        // new root rather than parent; the view is added by hand below, so bind always receives
        // the inflated root.
        View root = inflater.inflate(R.layout.done_order_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a DrawerLayout. It is cast before any lookup, so a root of another type
     * throws ClassCastException even when every ID exists.
     */
    @NonNull
    public static DoneOrderFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup sets id and breaks out of this labelled block, which skips the return
        // and reaches the throw. The checks run in a fixed order, so the first missing view is the
        // one reported.
        missingId:
        {
            // 'drawerLayout'
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // 'noDataTv'
            TextView noDataTv = rootView.findViewById(R.id.no_data_tv);
            if (noDataTv == null) {
                id = R.id.no_data_tv;
                break missingId;
            }

            // 'recyclerView'
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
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

            return new DoneOrderFragmentBinding((DrawerLayout) rootView, drawerLayout, noDataTv, recyclerView,
                                                refreshLayout);
        }
        // For example, if no_data_tv is absent, id is R.id.no_data_tv; recyclerView and
        // refreshLayout are never searched, and the message ends with no_data_tv's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
