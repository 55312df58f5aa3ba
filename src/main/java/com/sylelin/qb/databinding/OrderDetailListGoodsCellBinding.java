/*
 * Binds the order_detail_list_goods_cell layout. inflate builds the view tree without attaching
 * it, adds it to the parent only when attachToParent is set, then passes it to bind. bind looks up
 * four required child views by ID and wraps the root. It fails fast with the resource name of the
 * first ID it cannot find, so a layout that drops one of these views fails at bind time.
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

public final class OrderDetailListGoodsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  private OrderDetailListGoodsCellBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView goodsCountTv, @NonNull TextView goodsNameTv, @NonNull ImageView goodsPic,
      @NonNull TextView goodsStyleImv) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderDetailListGoodsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; false makes inflate
    // return the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.order_detail_list_goods_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailListGoodsCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it runs, so a break out of this labeled block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.goods_count_tv;
      TextView goodsCountTv = rootView.findViewById(id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      ImageView goodsPic = rootView.findViewById(id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.goodsStyle_imv;
      TextView goodsStyleImv = rootView.findViewById(id);
      if (goodsStyleImv == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new OrderDetailListGoodsCellBinding((ConstraintLayout) rootView, goodsCountTv,
          goodsNameTv, goodsPic, goodsStyleImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
