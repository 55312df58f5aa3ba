/*
 * Gives typed access to the fragment_coupon_list layout: a SwipeRecyclerView, two TextViews, two
 * plain Views, a back ImageView and an included layout wrapped in LayoutNoDataViewBinding. inflate
 * creates the layout and hands its root to bind. bind checks eight ids in a fixed order and binds
 * include_no_data as soon as it is found. If any view is missing, it throws before an instance is
 * constructed.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout; its children are reached through this object.
   */
  @NonNull
  public final LayoutNoDataViewBinding includeNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View tabLine1;

  @NonNull
  public final View tabLine2;

  @NonNull
  public final TextView unUseTab;

  @NonNull
  public final TextView usedTab;

  private FragmentCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull LayoutNoDataViewBinding includeNoData, @NonNull ImageView ivBack,
      @NonNull SwipeRecyclerView recyclerView, @NonNull View tabLine1, @NonNull View tabLine2,
      @NonNull TextView unUseTab, @NonNull TextView usedTab) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tabLine1 = tabLine1;
    this.tabLine2 = tabLine2;
    this.unUseTab = unUseTab;
    this.usedTab = usedTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the conditional
    // addView.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Built right after its null check and before the remaining lookups. If a later lookup
      // fails, this nested binding is discarded along with everything else.
      LayoutNoDataViewBinding binding_includeNoData = LayoutNoDataViewBinding.bind(includeNoData);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The two line views use the ids tab_line_1 and tab_line2, the first with an underscore
      // before the digit and the second without. Each lookup depends on the id matching the layout
      // exactly.
      id = R.id.tab_line_1;
      View tabLine1 = rootView.findViewById(id);
      if (tabLine1 == null) {
        break missingId;
      }

      id = R.id.tab_line2;
      View tabLine2 = rootView.findViewById(id);
      if (tabLine2 == null) {
        break missingId;
      }

      id = R.id.un_use_tab;
      TextView unUseTab = rootView.findViewById(id);
      if (unUseTab == null) {
        break missingId;
      }

      id = R.id.used_tab;
      TextView usedTab = rootView.findViewById(id);
      if (usedTab == null) {
        break missingId;
      }

      // Passing the cast root keeps getRoot typed as ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentCouponListBinding((ConstraintLayout) rootView, banner,
          binding_includeNoData, ivBack, recyclerView, tabLine1, tabLine2, unUseTab, usedTab);
    }
    // id still holds the first missing view's id, e.g. "com.sylelin.qb:id/banner" if the banner
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
