/*
 * Keeps a CardView as the item's root view and returns it from getRoot under ViewBinding.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdapterMallBannerImageItemBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
