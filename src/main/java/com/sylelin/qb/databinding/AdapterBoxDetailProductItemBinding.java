/*
 * Keeps an XUIFrameLayout as the item's root view and returns it from getRoot for ViewBinding
 * callers.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterBoxDetailProductItemBinding implements ViewBinding {
  @NonNull
  private XUIFrameLayout rootView;

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

}
