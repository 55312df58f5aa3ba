/*
 * Exposes the views of the fragment_feedback layout: three MaterialEditText inputs, a
 * FlowTagLayout, a back ImageView and a submit Button. inflate builds the layout without attaching
 * it through the inflater, then calls bind. bind looks up the six ids in order and either
 * constructs the binding with all of them or throws, naming the first absent id. The fields are
 * final and set once, so the same view objects are returned for the life of the binding.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etPhoneNumber;

  @NonNull
  public final FlowTagLayout flowlayoutSingleSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button submitBtn;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText editText, @NonNull MaterialEditText etName,
      @NonNull MaterialEditText etPhoneNumber, @NonNull FlowTagLayout flowlayoutSingleSelect,
      @NonNull ImageView ivBack, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.flowlayoutSingleSelect = flowlayoutSingleSelect;
    this.ivBack = ivBack;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind expects; attachment,
    // if asked for, comes next.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_text;
      // The three text inputs share the MaterialEditText type and differ only by id, so the ids
      // edit_text, et_name and et_phone_number decide which field holds which input.
      MaterialEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaterialEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.flowlayout_single_select;
      FlowTagLayout flowlayoutSingleSelect = rootView.findViewById(id);
      if (flowlayoutSingleSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all six views were found.
      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, editText, etName,
          etPhoneNumber, flowlayoutSingleSelect, ivBack, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without submit_btn passes the first five checks and fails here with a
    // message ending in "id/submit_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
