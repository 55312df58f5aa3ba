/*
 * Stores a LinearLayout as the root view and returns it from getRoot, the ViewBinding method.
 */
package com.sylelin.qb.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterItemCommonRecyclerView2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
