/*
 * Implements ViewBinding for a BannerLayout-rooted layout; getRoot returns the rootView field, and
 * no child views are bound.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

public final class GoodsDetailHeadViewBannerBinding implements ViewBinding {
  @NonNull
  private BannerLayout rootView;

  @Override
  @NonNull
  public BannerLayout getRoot() {
    return rootView;
  }
}
