/*
 * Exposes a RecyclerView root through getRoot for ViewBinding; there are no child view fields and
 * no bind method.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MyIncludeHeadViewBannerBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
