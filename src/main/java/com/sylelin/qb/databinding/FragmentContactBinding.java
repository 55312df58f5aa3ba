/*
 * Wraps the fragment_contact layout, a ConstraintLayout root with two SuperTextView views and an
 * ImageView, in typed fields. inflate creates the layout and passes its root to bind. bind finds
 * contact_btn, faq_btn and iv_back in that order and throws on the first one that is absent.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView contactBtn;

  @NonNull
  public final SuperTextView faqBtn;

  @NonNull
  public final ImageView ivBack;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView contactBtn, @NonNull SuperTextView faqBtn, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.contactBtn = contactBtn;
    this.faqBtn = faqBtn;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when requested, the addView below does the
    // actual attaching.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contact_btn;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      SuperTextView contactBtn = rootView.findViewById(id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      SuperTextView faqBtn = rootView.findViewById(id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires that rootView is this layout's ConstraintLayout root; any other type
      // throws ClassCastException.
      return new FragmentContactBinding((ConstraintLayout) rootView, contactBtn, faqBtn, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only iv_back is absent, id is R.id.iv_back and the message ends in
    // "id/iv_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
