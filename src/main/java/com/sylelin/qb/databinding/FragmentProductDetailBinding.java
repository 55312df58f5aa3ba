/*
 * Gives the product-detail screen code typed access to the fragment_product_detail layout: buy and
 * exchange buttons, a back icon, a points label and a list. inflate builds the layout and passes
 * its root to bind. bind looks up the five children in that order and builds the holder only if
 * all are present. Otherwise it throws, naming the first missing id, so a layout lacking both
 * my_points and recyclerView reports my_points.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action buttons are plain TextViews, so any clickable behaviour must be set on them by the
   * caller.
   */
  @NonNull
  public final TextView buyNowBtn;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyNowBtn, @NonNull TextView exchangeBtn, @NonNull ImageView ivBack,
      @NonNull TextView myPoints, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.exchangeBtn = exchangeBtn;
    this.ivBack = ivBack;
    this.myPoints = myPoints;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached to. Attaching is a separate
    // step so bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_now_btn;
      TextView buyNowBtn = rootView.findViewById(id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.exchange_btn;
      TextView exchangeBtn = rootView.findViewById(id);
      if (exchangeBtn == null) {
        break missingId;
      }

      // iv_back is also used by the point-card layout. Each binding resolves it only within its
      // own root, so the two never collide.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_points;
      TextView myPoints = rootView.findViewById(id);
      if (myPoints == null) {
        break missingId;
      }

      // This list uses the id recyclerView and a plain RecyclerView type. A SwipeRecyclerView is a
      // RecyclerView subclass and would also pass this typed lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException after the lookups
      // if the root is another type.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, buyNowBtn, exchangeBtn,
          ivBack, myPoints, recyclerView);
    }
    // For example, a missing points label gives "Missing required view with ID:
    // com.sylelin.qb:id/my_points".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the exception reaches inflate's caller directly without any partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
