/*
 * Wraps a ConstraintLayout as a ViewBinding root, which getRoot returns from the rootLayout field.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderRecoveryDoneViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
