/*
 * Binds a layout with a ConstraintLayout root holding a TextView, a back ImageView, a
 * SwipeRecyclerView and an included sub-layout. The included view is wrapped by
 * LayoutNoDataViewBinding.bind, so its lookups run nested inside this bind, and any exception that
 * call throws propagates out of here. inflate creates the tree and passes it to bind.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentAddressListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addAddress;

    /**
     * Nested binding for the view with ID include_no_data, which gives access to that sub-layout's
     * own views.
     */
    @NonNull
    public final LayoutNoDataViewBinding includeNoData;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    private FragmentAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addAddress,
                                       @NonNull LayoutNoDataViewBinding includeNoData, @NonNull ImageView ivBack,
                                       @NonNull SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.addAddress = addAddress;
        this.includeNoData = includeNoData;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the binding for a new tree. With attachToParent true, parent must be non-null, since
     * addView is called on it.
     */
    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks add_address, include_no_data, iv_back and recycler_view in that order, and the first
     * absent one ends the search.
     */
    @NonNull
    public static FragmentAddressListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 'addAddress'
            TextView addAddress = rootView.findViewById(R.id.add_address);
            if (addAddress == null) {
                id = R.id.add_address;
                break missingId;
            }

            // 'includeNoData'
            View includeNoData = rootView.findViewById(R.id.include_no_data);
            if (includeNoData == null) {
                id = R.id.include_no_data;
                break missingId;
            }
            // The nested bind runs before iv_back and recycler_view are checked, so any exception
            // it throws surfaces before those two are ever looked up.
            LayoutNoDataViewBinding binding_includeNoData = LayoutNoDataViewBinding.bind(includeNoData);

            // 'ivBack'
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }

            // 'recyclerView'
            SwipeRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // The field receives the nested binding object, not the raw included View found above.
            return new FragmentAddressListBinding((ConstraintLayout) rootView, addAddress, binding_includeNoData,
                                                  ivBack, recyclerView);
        }
        // For instance, when recycler_view is absent, id holds R.id.recycler_view and its resource
        // name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
