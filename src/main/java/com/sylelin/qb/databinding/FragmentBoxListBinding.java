/*
 * Holds typed references to the views of the fragment_box_list layout, so callers can reach each
 * view without looking it up themselves. inflate builds the layout from R.layout.fragment_box_list
 * and passes the root to bind. bind looks up each required id under that root in a fixed order and
 * hands every view it finds to the private constructor. The included coupon layout is wrapped in
 * its own DialogCouponBinding. If any id is missing, bind throws instead of returning a partial
 * object, so every public field is non-null once an instance exists.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

public final class FragmentBoxListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the LinearLayout root that the layout was
   * inflated into or bound from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxPrice;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout checkboxBtn;

  @NonNull
  public final ImageView handBtn;

  @NonNull
  public final ImageView iconQuestion;

  /**
   * This is a nested binding rather than a view: bind builds it from the included view, so the
   * include's children are reached through this object instead of through fields here.
   */
  @NonNull
  public final DialogCouponBinding includeCoupon;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView openBoxBtn;

  @NonNull
  public final FrameLayout pagerWrap0;

  @NonNull
  public final FrameLayout pagerWrap1;

  @NonNull
  public final LinearLayout pagerWrap2;

  @NonNull
  public final ImageView playInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView topIconOne;

  @NonNull
  public final TextView topIconTwo;

  @NonNull
  public final TextView viewRuleBtn;

  /**
   * Private, so bind is the only way to get an instance; the arguments arrive only after every
   * lookup has succeeded.
   */
  private FragmentBoxListBinding(@NonNull LinearLayout rootView, @NonNull TextView boxPrice,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull LinearLayout checkboxBtn,
      @NonNull ImageView handBtn, @NonNull ImageView iconQuestion,
      @NonNull DialogCouponBinding includeCoupon, @NonNull LinearLayout indicatorContainer,
      @NonNull ImageView ivCheckbox, @NonNull MarqueeView marqueeView, @NonNull ImageView openBoxBtn,
      @NonNull FrameLayout pagerWrap0, @NonNull FrameLayout pagerWrap1,
      @NonNull LinearLayout pagerWrap2, @NonNull ImageView playInfo, @NonNull ScrollView scrollView,
      @NonNull TextView topIconOne, @NonNull TextView topIconTwo, @NonNull TextView viewRuleBtn) {
    this.rootView = rootView;
    this.boxPrice = boxPrice;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.checkboxBtn = checkboxBtn;
    this.handBtn = handBtn;
    this.iconQuestion = iconQuestion;
    this.includeCoupon = includeCoupon;
    this.indicatorContainer = indicatorContainer;
    this.ivCheckbox = ivCheckbox;
    this.marqueeView = marqueeView;
    this.openBoxBtn = openBoxBtn;
    this.pagerWrap0 = pagerWrap0;
    this.pagerWrap1 = pagerWrap1;
    this.pagerWrap2 = pagerWrap2;
    this.playInfo = playInfo;
    this.scrollView = scrollView;
    this.topIconOne = topIconOne;
    this.topIconTwo = topIconTwo;
    this.viewRuleBtn = viewRuleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout
    // parameters, the returned view is the layout's own root, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_box_list, parent, false);
    // Callers that pass true must also supply a parent. With false, the parent is used only for
    // layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Calls bind on the new root, so both entry points share the same lookups and the same failure
    // behaviour.
    return bind(root);
  }

  @NonNull
  public static FragmentBoxListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at a break id names the view that failed. For
      // example, if box_price is found but btn_left is not, the block is left with id equal to
      // R.id.btn_left.
      id = R.id.box_price;
      TextView boxPrice = rootView.findViewById(id);
      if (boxPrice == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.checkbox_btn;
      LinearLayout checkboxBtn = rootView.findViewById(id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.hand_btn;
      ImageView handBtn = rootView.findViewById(id);
      if (handBtn == null) {
        break missingId;
      }

      id = R.id.icon_question;
      ImageView iconQuestion = rootView.findViewById(id);
      if (iconQuestion == null) {
        break missingId;
      }

      id = R.id.include_coupon;
      View includeCoupon = rootView.findViewById(id);
      if (includeCoupon == null) {
        break missingId;
      }
      // Runs only after the null check above, because the nested bind needs the include's root
      // view. Any handling of the include's own children happens inside DialogCouponBinding.bind.
      DialogCouponBinding binding_includeCoupon = DialogCouponBinding.bind(includeCoupon);

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      // The marqueeView field is bound to the id marqueeView1.
      id = R.id.marqueeView1;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.open_box_btn;
      ImageView openBoxBtn = rootView.findViewById(id);
      if (openBoxBtn == null) {
        break missingId;
      }

      id = R.id.pagerWrap0;
      FrameLayout pagerWrap0 = rootView.findViewById(id);
      if (pagerWrap0 == null) {
        break missingId;
      }

      id = R.id.pagerWrap1;
      FrameLayout pagerWrap1 = rootView.findViewById(id);
      if (pagerWrap1 == null) {
        break missingId;
      }

      id = R.id.pagerWrap2;
      LinearLayout pagerWrap2 = rootView.findViewById(id);
      if (pagerWrap2 == null) {
        break missingId;
      }

      id = R.id.play_info;
      ImageView playInfo = rootView.findViewById(id);
      if (playInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_icon_one;
      TextView topIconOne = rootView.findViewById(id);
      if (topIconOne == null) {
        break missingId;
      }

      id = R.id.top_icon_two;
      TextView topIconTwo = rootView.findViewById(id);
      if (topIconTwo == null) {
        break missingId;
      }

      id = R.id.view_rule_btn;
      TextView viewRuleBtn = rootView.findViewById(id);
      if (viewRuleBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout. A different view
      // type throws ClassCastException, even if it contains all these ids.
      return new FragmentBoxListBinding((LinearLayout) rootView, boxPrice, btnLeft, btnRight,
          checkboxBtn, handBtn, iconQuestion, binding_includeCoupon, indicatorContainer, ivCheckbox,
          marqueeView, openBoxBtn, pagerWrap0, pagerWrap1, pagerWrap2, playInfo, scrollView,
          topIconOne, topIconTwo, viewRuleBtn);
    }
    // Turns the numeric id into a readable name, e.g. "com.sylelin.qb:id/box_price". That gives the
    // message "Missing required view with ID: com.sylelin.qb:id/box_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a mismatch between layout and binding shows up at bind time rather than
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
