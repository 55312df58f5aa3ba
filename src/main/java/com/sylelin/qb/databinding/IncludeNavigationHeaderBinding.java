/*
 * Exposes a LinearLayout root through getRoot for ViewBinding, with no child view fields and no
 * bind method.
 */
package com.sylelin.qb.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
