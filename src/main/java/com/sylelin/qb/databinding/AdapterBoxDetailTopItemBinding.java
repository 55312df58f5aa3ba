/*
 * Uses an XUI SimpleImageBanner itself as the root view, returning that field from getRoot to
 * implement ViewBinding.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public final class AdapterBoxDetailTopItemBinding implements ViewBinding {
  @NonNull
  private SimpleImageBanner rootView;

  @Override
  @NonNull
  public SimpleImageBanner getRoot() {
    return rootView;
  }

}
