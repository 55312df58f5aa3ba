/*
 * Exposes a ConstraintLayout root through getRoot for ViewBinding; there are no child view fields
 * and no bind method.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewBoxMiddleViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
