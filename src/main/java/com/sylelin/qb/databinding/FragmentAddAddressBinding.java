/*
 * Binds a layout with a ConstraintLayout root holding four MaterialEditText inputs, two ImageViews
 * and a SuperButton, and exposes those seven views as final fields. inflate builds the tree and
 * calls bind. bind requires fourteen IDs in a fixed order, among them the city label, the page
 * title and five LinearLayout rows, and throws NullPointerException for the first one absent.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Instances come only from bind, because the constructor is private, and each public field is
 * non-null after construction.
 */
public final class FragmentAddAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperButton btnAdd;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MaterialEditText tvAddress;

    @NonNull
    public final MaterialEditText tvCity;

    @NonNull
    public final MaterialEditText tvName;

    @NonNull
    public final MaterialEditText tvPhone;

    /**
     * Parameters arrive in the same order bind looks the views up, with the root first.
     */
    private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton btnAdd,
                                      @NonNull ImageView checkbox, @NonNull TextView cityLabel,
                                      @NonNull ImageView ivBack, @NonNull LinearLayout line1,
                                      @NonNull LinearLayout line2, @NonNull LinearLayout line3,
                                      @NonNull LinearLayout line4, @NonNull LinearLayout line5,
                                      @NonNull TextView pageTitle, @NonNull MaterialEditText tvAddress,
                                      @NonNull MaterialEditText tvCity, @NonNull MaterialEditText tvName,
                                      @NonNull MaterialEditText tvPhone) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.checkbox = checkbox;
        this.ivBack = ivBack;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the layout and binds it. With attachToParent true, the caller must pass a non-null
     * parent, because addView is invoked on it.
     */
    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false flag makes inflate return the new root itself rather than parent, which bind
        // relies on when it casts the result to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the tree under rootView for all fourteen IDs, from btn_add through tv_phone.
     * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentAddAddressBinding bind(@NonNull View rootView) {
        // id is written only on a failed lookup and read only after a break leaves the block, so
        // it is always assigned when the throw path uses it.
        int id;
        missingId:
        {
            // 'btnAdd'
            SuperButton btnAdd = rootView.findViewById(R.id.btn_add);
            // Each check has the same shape: on null it records the ID and breaks, so later
            // lookups never run.
            if (btnAdd == null) {
                id = R.id.btn_add;
                break missingId;
            }

            // 'checkbox'
            ImageView checkbox = rootView.findViewById(R.id.checkbox);
            if (checkbox == null) {
                id = R.id.checkbox;
                break missingId;
            }

            // 'cityLabel'
            TextView cityLabel = rootView.findViewById(R.id.city_label);
            if (cityLabel == null) {
                id = R.id.city_label;
                break missingId;
            }

            // 'ivBack'
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }

            // 'line1'
            LinearLayout line1 = rootView.findViewById(R.id.line1);
            // The rows line1 to line5 are required as well; for example, a layout lacking line3
            // fails after line1 and line2 were found, and line3 is reported.
            if (line1 == null) {
                id = R.id.line1;
                break missingId;
            }

            // 'line2'
            LinearLayout line2 = rootView.findViewById(R.id.line2);
            if (line2 == null) {
                id = R.id.line2;
                break missingId;
            }

            // 'line3'
            LinearLayout line3 = rootView.findViewById(R.id.line3);
            if (line3 == null) {
                id = R.id.line3;
                break missingId;
            }

            // 'line4'
            LinearLayout line4 = rootView.findViewById(R.id.line4);
            if (line4 == null) {
                id = R.id.line4;
                break missingId;
            }

            // 'line5'
            LinearLayout line5 = rootView.findViewById(R.id.line5);
            if (line5 == null) {
                id = R.id.line5;
                break missingId;
            }

            // 'pageTitle'
            TextView pageTitle = rootView.findViewById(R.id.page_title);
            if (pageTitle == null) {
                id = R.id.page_title;
                break missingId;
            }

            // 'tvAddress'
            MaterialEditText tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                id = R.id.tv_address;
                break missingId;
            }

            // 'tvCity'
            MaterialEditText tvCity = rootView.findViewById(R.id.tv_city);
            if (tvCity == null) {
                id = R.id.tv_city;
                break missingId;
            }

            // 'tvName'
            MaterialEditText tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // 'tvPhone'
            MaterialEditText tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                id = R.id.tv_phone;
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new FragmentAddAddressBinding((ConstraintLayout) rootView, btnAdd, checkbox, cityLabel, ivBack,
                                                 line1, line2, line3, line4, line5, pageTitle, tvAddress, tvCity,
                                                 tvName, tvPhone);
        }
        // Converts the recorded ID, such as R.id.tv_phone, into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
