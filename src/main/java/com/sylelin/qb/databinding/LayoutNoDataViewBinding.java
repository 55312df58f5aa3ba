package com.sylelin.qb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataView;

  private LayoutNoDataViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There are no child lookups. The root is the only view, so noDataView and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public static LayoutNoDataViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout noDataView = (LinearLayout) rootView;

    return new LayoutNoDataViewBinding((LinearLayout) rootView, noDataView);
  }
}
