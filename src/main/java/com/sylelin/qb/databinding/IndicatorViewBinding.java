/*
 * Implements ViewBinding with a CardView root returned by getRoot; it declares no child view
 * fields and no bind method.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class IndicatorViewBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
