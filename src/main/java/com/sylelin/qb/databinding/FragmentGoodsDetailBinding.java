/*
 * Binds the fragment_goods_detail layout to typed fields: two TextViews, a back ImageView, three
 * LinearLayouts and a RecyclerView. inflate creates the layout and delegates to bind. bind
 * requires eight ids under the root, checked in a fixed order, and throws on the first one absent.
 * Only when all eight are found does it build the object through the private constructor.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fivePrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout leftBtnWrap;

  @NonNull
  public final TextView onePrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightBtnWrap;

  @NonNull
  public final LinearLayout tryBtn;

  private FragmentGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fivePrice, @NonNull ImageView ivBack, @NonNull ImageView ivTryIcon,
      @NonNull LinearLayout leftBtnWrap, @NonNull TextView onePrice,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rightBtnWrap,
      @NonNull LinearLayout tryBtn) {
    this.rootView = rootView;
    this.fivePrice = fivePrice;
    this.ivBack = ivBack;
    this.leftBtnWrap = leftBtnWrap;
    this.onePrice = onePrice;
    this.recyclerView = recyclerView;
    this.rightBtnWrap = rightBtnWrap;
    this.tryBtn = tryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the conditional addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.five_price;
      TextView fivePrice = rootView.findViewById(id);
      if (fivePrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is required like the others, so a layout without iv_try_icon fails binding at this
      // point.
      id = R.id.iv_try_icon;
      ImageView ivTryIcon = rootView.findViewById(id);
      if (ivTryIcon == null) {
        break missingId;
      }

      id = R.id.left_btn_wrap;
      LinearLayout leftBtnWrap = rootView.findViewById(id);
      if (leftBtnWrap == null) {
        break missingId;
      }

      id = R.id.one_price;
      TextView onePrice = rootView.findViewById(id);
      if (onePrice == null) {
        break missingId;
      }

      // This layout uses the camelCase id recyclerView, while the coupon list layout uses
      // recycler_view; the lookup depends on the exact id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_btn_wrap;
      LinearLayout rightBtnWrap = rootView.findViewById(id);
      if (rightBtnWrap == null) {
        break missingId;
      }

      id = R.id.try_btn;
      LinearLayout tryBtn = rootView.findViewById(id);
      if (tryBtn == null) {
        break missingId;
      }

      // The cast requires the root to be this layout's ConstraintLayout.
      return new FragmentGoodsDetailBinding((ConstraintLayout) rootView, fivePrice, ivBack,
          ivTryIcon, leftBtnWrap, onePrice, recyclerView, rightBtnWrap, tryBtn);
    }
    // getResourceName yields package:type/entry, e.g. "com.sylelin.qb:id/five_price".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
