/*
 * Binds the settings layout, whose root must be a ConstraintLayout, and exposes a back icon and
 * five SuperTextView menu rows as final public fields. inflate builds the view tree from the
 * settings layout and then calls bind; bind can also be called on any view tree that has the same
 * ids. Each of the six ids is looked up in turn, and the binding is built only after all six are
 * found, so a returned binding never holds a null field.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SuperTextView menuChangeAccount;

  @NonNull
  public final SuperTextView menuHelper;

  @NonNull
  public final SuperTextView menuLogout;

  @NonNull
  public final SuperTextView menuPrivacy;

  @NonNull
  public final SuperTextView menuUserProtocol;

  /**
   * Stores each view as given; the arguments arrive in the same order in which bind looks them up.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SuperTextView menuChangeAccount, @NonNull SuperTextView menuHelper,
      @NonNull SuperTextView menuLogout, @NonNull SuperTextView menuPrivacy,
      @NonNull SuperTextView menuUserProtocol) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.menuChangeAccount = menuChangeAccount;
    this.menuHelper = menuHelper;
    this.menuLogout = menuLogout;
    this.menuPrivacy = menuPrivacy;
    this.menuUserProtocol = menuUserProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that pass a null
    // parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first absent id is the one named in the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menu_change_account;
      SuperTextView menuChangeAccount = rootView.findViewById(id);
      if (menuChangeAccount == null) {
        break missingId;
      }

      id = R.id.menu_helper;
      SuperTextView menuHelper = rootView.findViewById(id);
      if (menuHelper == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      SuperTextView menuLogout = rootView.findViewById(id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      SuperTextView menuPrivacy = rootView.findViewById(id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_user_protocol;
      SuperTextView menuUserProtocol = rootView.findViewById(id);
      if (menuUserProtocol == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; any other root type throws a
      // ClassCastException after all six lookups have passed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, ivBack, menuChangeAccount,
          menuHelper, menuLogout, menuPrivacy, menuUserProtocol);
    }
    // Example: with iv_back present but menu_helper missing, the break leaves id at
    // R.id.menu_helper, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
