/*
 * Holds an XUIAlphaLinearLayout from the XUI library as the root and returns it from getRoot for
 * ViewBinding.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public final class AdapterMallGridItemBinding implements ViewBinding {
  @NonNull
  private XUIAlphaLinearLayout rootView;

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }

}
