/*
 * Holds a ConstraintLayout root view for this item and returns that same field from getRoot under
 * ViewBinding.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterItemCommonRecyclerView1Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
