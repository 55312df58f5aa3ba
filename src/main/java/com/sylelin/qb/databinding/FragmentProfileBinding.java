/*
 * Wraps the profile screen's inflated layout, whose root must be a ConstraintLayout, and gives
 * callers typed references to its text views, menu rows, settings icon and four order rows.
 * Callers get an instance through inflate, which inflates the profile layout and then calls bind,
 * or through bind on a view tree that is already inflated. bind looks up nineteen views by id in a
 * fixed order. It builds the binding only when every one of them is found; otherwise it throws
 * before any binding object exists.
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
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * Every field is final and is set once in the private constructor, so a binding keeps pointing at
 * the view tree it was bound to.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allOrderBtn;

  @NonNull
  public final TextView boxNum;

  @NonNull
  public final TextView menuAccountTv;

  @NonNull
  public final SuperTextView menuContact;

  @NonNull
  public final SuperTextView menuFeedback;

  @NonNull
  public final ImageView menuSettings;

  @NonNull
  public final SuperTextView myAddress;

  @NonNull
  public final SuperTextView myPointCard;

  @NonNull
  public final LinearLayout order01;

  @NonNull
  public final LinearLayout order02;

  @NonNull
  public final LinearLayout order03;

  @NonNull
  public final LinearLayout order04;

  @NonNull
  public final TextView pointNum;

  /**
   * Only the views that have fields are kept here; the others arrive after bind has already
   * confirmed they are present in the layout.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allOrderBtn,
      @NonNull TextView allOrders, @NonNull ConstraintLayout box02, @NonNull TextView boxNum,
      @NonNull View centerLine, @NonNull TextView menuAccountTv,
      @NonNull SuperTextView menuContact, @NonNull SuperTextView menuFeedback,
      @NonNull ImageView menuSettings, @NonNull SuperTextView myAddress,
      @NonNull SuperTextView myPointCard, @NonNull LinearLayout order01,
      @NonNull LinearLayout order02, @NonNull LinearLayout order03, @NonNull LinearLayout order04,
      @NonNull ConstraintLayout orderWrap, @NonNull TextView pointNum,
      @NonNull RadiusImageView rivHeadPic, @NonNull ConstraintLayout topBox) {
    this.rootView = rootView;
    this.allOrderBtn = allOrderBtn;
    this.boxNum = boxNum;
    this.menuAccountTv = menuAccountTv;
    this.menuContact = menuContact;
    this.menuFeedback = menuFeedback;
    this.menuSettings = menuSettings;
    this.myAddress = myAddress;
    this.myPointCard = myPointCard;
    this.order01 = order01;
    this.order02 = order02;
    this.order03 = order03;
    this.order04 = order04;
    this.pointNum = pointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null, id already holds the
      // id of the view that failed.
      id = R.id.all_order_btn;
      // findViewById searches rootView and all its descendants, so the view may sit anywhere in
      // the inflated tree.
      TextView allOrderBtn = rootView.findViewById(id);
      if (allOrderBtn == null) {
        break missingId;
      }

      id = R.id.all_orders;
      TextView allOrders = rootView.findViewById(id);
      if (allOrders == null) {
        break missingId;
      }

      id = R.id.box_02;
      ConstraintLayout box02 = rootView.findViewById(id);
      if (box02 == null) {
        break missingId;
      }

      id = R.id.box_num;
      TextView boxNum = rootView.findViewById(id);
      if (boxNum == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.menu_account_tv;
      TextView menuAccountTv = rootView.findViewById(id);
      if (menuAccountTv == null) {
        break missingId;
      }

      id = R.id.menu_contact;
      SuperTextView menuContact = rootView.findViewById(id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      SuperTextView menuFeedback = rootView.findViewById(id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      ImageView menuSettings = rootView.findViewById(id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.my_address;
      SuperTextView myAddress = rootView.findViewById(id);
      if (myAddress == null) {
        break missingId;
      }

      id = R.id.my_point_card;
      SuperTextView myPointCard = rootView.findViewById(id);
      if (myPointCard == null) {
        break missingId;
      }

      // The four order rows are checked in numeric order, so a layout that lacks both order_02 and
      // order_04 reports order_02.
      id = R.id.order_01;
      LinearLayout order01 = rootView.findViewById(id);
      if (order01 == null) {
        break missingId;
      }

      id = R.id.order_02;
      LinearLayout order02 = rootView.findViewById(id);
      if (order02 == null) {
        break missingId;
      }

      id = R.id.order_03;
      LinearLayout order03 = rootView.findViewById(id);
      if (order03 == null) {
        break missingId;
      }

      id = R.id.order_04;
      LinearLayout order04 = rootView.findViewById(id);
      if (order04 == null) {
        break missingId;
      }

      id = R.id.order_wrap;
      ConstraintLayout orderWrap = rootView.findViewById(id);
      if (orderWrap == null) {
        break missingId;
      }

      id = R.id.point_num;
      TextView pointNum = rootView.findViewById(id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.top_box;
      ConstraintLayout topBox = rootView.findViewById(id);
      if (topBox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even if all nineteen views exist.
      return new FragmentProfileBinding((ConstraintLayout) rootView, allOrderBtn, allOrders, box02,
          boxNum, centerLine, menuAccountTv, menuContact, menuFeedback, menuSettings, myAddress,
          myPointCard, order01, order02, order03, order04, orderWrap, pointNum, rivHeadPic, topBox);
    }
    // Example: if box_num is absent, the first three lookups succeed and id is R.id.box_num at the
    // break, so the message ends with a name such as com.sylelin.qb:id/box_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
