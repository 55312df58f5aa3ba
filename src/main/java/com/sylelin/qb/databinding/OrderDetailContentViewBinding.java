/*
 * Implements ViewBinding for a FrameLayout-rooted layout; getRoot returns rootView, and the class
 * binds no child views.
 */
package com.sylelin.qb.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailContentViewBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
