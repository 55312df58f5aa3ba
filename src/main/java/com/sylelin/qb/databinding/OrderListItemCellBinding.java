/*
 * Binds the order_list_item_cell layout: a row with a cover image, text views for order number,
 * title, price, state and time, and two buttons. inflate builds the row unattached, adds it to the
 * parent only when attachToParent is set, then calls bind. bind looks up each child in a fixed
 * order and stops at the first one it cannot find, throwing with that view's resource name. On
 * success the root and the eight views land in final fields, which callers read directly.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

/**
 * View binding for order_list_item_cell; bind requires eight child IDs, all kept as public fields.
 */
public final class OrderListItemCellBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the view it receives to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView priceTv;

  /**
   * No listeners are set here; whoever holds this binding wires both buttons.
   */
  @NonNull
  public final Button recoveryGoodsNowBt;

  @NonNull
  public final Button sendGoodsNowBt;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private OrderListItemCellBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView coverIcon, @NonNull TextView orderNoTv, @NonNull TextView orderTitle,
      @NonNull TextView priceTv, @NonNull Button recoveryGoodsNowBt, @NonNull Button sendGoodsNowBt,
      @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootLayout = rootLayout;
    this.coverIcon = coverIcon;
    this.orderNoTv = orderNoTv;
    this.orderTitle = orderTitle;
    this.priceTv = priceTv;
    this.recoveryGoodsNowBt = recoveryGoodsNowBt;
    this.sendGoodsNowBt = sendGoodsNowBt;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderListItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself while still applying the parent's layout params;
    // any attaching is done separately below.
    View root = inflater.inflate(R.layout.order_list_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break still carries the failing ID out of this block; for
    // example, a layout without price_tv exits after the fourth lookup with id equal to
    // R.id.price_tv.
    missingId: {
      id = R.id.cover_icon;
      ImageView coverIcon = rootView.findViewById(id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recovery_goods_now_bt;
      Button recoveryGoodsNowBt = rootView.findViewById(id);
      if (recoveryGoodsNowBt == null) {
        break missingId;
      }

      id = R.id.send_goods_now_bt;
      Button sendGoodsNowBt = rootView.findViewById(id);
      if (sendGoodsNowBt == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new OrderListItemCellBinding((ConstraintLayout) rootView, coverIcon, orderNoTv,
          orderTitle, priceTv, recoveryGoodsNowBt, sendGoodsNowBt, stateTv, timeTv);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
