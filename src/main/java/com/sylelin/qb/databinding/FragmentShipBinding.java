/*
 * Binds the ship layout, a LinearLayout root, to a binding whose only retained state is that root,
 * which getRoot returns. inflate inflates the ship layout without attaching it, optionally adds it
 * to parent, and hands it to bind. bind checks fifteen ids in a fixed order, covering address,
 * freight, goods, post time and product views and a confirm button. It builds the binding only
 * when each view is found; otherwise it throws with the resource name of the first id that is
 * absent.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentShipBinding implements ViewBinding {
  /**
   * The only field, set once by the constructor and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameter order must match the argument order in bind.
   */
  private FragmentShipBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addAddressLayout, @NonNull ConstraintLayout freightBgLayout,
      @NonNull TextView freightHintTv, @NonNull TextView freightNumTv,
      @NonNull ConstraintLayout goodsInfoBgLayout, @NonNull ImageView inputHintIcon,
      @NonNull TextView myAddressInfoTv, @NonNull TextView orderTitleTv,
      @NonNull TextView postTimeTv, @NonNull TextView priceLineSpace,
      @NonNull TextView productNameTv, @NonNull ImageView productPic,
      @NonNull ImageView rightIntoIcon, @NonNull Button sureRecoveryBtn,
      @NonNull ImageView topLineImv) {
    // Only the root is kept; bind has already checked that each of the other arguments is
    // non-null.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ship, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_address_layout;
      // Each id is assigned before its lookup, so on a null result the break leaves id pointing at
      // the view just searched.
      ConstraintLayout addAddressLayout = rootView.findViewById(id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.freight_bg_layout;
      ConstraintLayout freightBgLayout = rootView.findViewById(id);
      if (freightBgLayout == null) {
        break missingId;
      }

      id = R.id.freight_hint_tv;
      TextView freightHintTv = rootView.findViewById(id);
      if (freightHintTv == null) {
        break missingId;
      }

      id = R.id.freight_num_tv;
      TextView freightNumTv = rootView.findViewById(id);
      if (freightNumTv == null) {
        break missingId;
      }

      id = R.id.goods_info_bg_layout;
      ConstraintLayout goodsInfoBgLayout = rootView.findViewById(id);
      if (goodsInfoBgLayout == null) {
        break missingId;
      }

      id = R.id.input_hint_icon;
      ImageView inputHintIcon = rootView.findViewById(id);
      if (inputHintIcon == null) {
        break missingId;
      }

      id = R.id.my_address_info_tv;
      TextView myAddressInfoTv = rootView.findViewById(id);
      if (myAddressInfoTv == null) {
        break missingId;
      }

      id = R.id.order_title_tv;
      TextView orderTitleTv = rootView.findViewById(id);
      if (orderTitleTv == null) {
        break missingId;
      }

      id = R.id.post_time_tv;
      TextView postTimeTv = rootView.findViewById(id);
      if (postTimeTv == null) {
        break missingId;
      }

      // price_line_space is looked up as a TextView; the assignment casts the result to that type,
      // so a view of an unrelated class under this id throws a ClassCastException.
      id = R.id.price_line_space;
      TextView priceLineSpace = rootView.findViewById(id);
      if (priceLineSpace == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_pic;
      ImageView productPic = rootView.findViewById(id);
      if (productPic == null) {
        break missingId;
      }

      id = R.id.right_into_icon;
      ImageView rightIntoIcon = rootView.findViewById(id);
      if (rightIntoIcon == null) {
        break missingId;
      }

      id = R.id.sure_recovery_btn;
      Button sureRecoveryBtn = rootView.findViewById(id);
      if (sureRecoveryBtn == null) {
        break missingId;
      }

      id = R.id.top_line_imv;
      ImageView topLineImv = rootView.findViewById(id);
      if (topLineImv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the inflated tree.
      return new FragmentShipBinding((LinearLayout) rootView, addAddressLayout, freightBgLayout,
          freightHintTv, freightNumTv, goodsInfoBgLayout, inputHintIcon, myAddressInfoTv,
          orderTitleTv, postTimeTv, priceLineSpace, productNameTv, productPic, rightIntoIcon,
          sureRecoveryBtn, topLineImv);
    }
    // Example: if only top_line_imv is absent, all fourteen earlier lookups pass, id ends as
    // R.id.top_line_imv, and its full resource name is added to the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
