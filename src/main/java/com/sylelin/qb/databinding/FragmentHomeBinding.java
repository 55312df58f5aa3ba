/*
 * Gives the home screen code typed access to the views of the fragment_home layout, so it does not
 * need repeated lookups. inflate builds the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order, then either builds the holder or throws, naming the first
 * child it could not find. Once built, the holder only keeps references: getRoot returns the view
 * given to bind, and each public field points at a child inside that same tree.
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
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns. bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout banner;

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
  public final ImageView openBoxBtn;

  @NonNull
  public final ImageView playInfo;

  @NonNull
  public final TextView topIconOne;

  @NonNull
  public final TextView topIconTwo;

  @NonNull
  public final TextView viewRuleBtn;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerLayout banner,
      @NonNull TextView boxPrice, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull LinearLayout checkboxBtn, @NonNull ImageView handBtn,
      @NonNull ImageView iconQuestion, @NonNull ImageView ivCheckbox, @NonNull View msgWrap,
      @NonNull ImageView openBoxBtn, @NonNull ImageView playInfo, @NonNull TextView topIconOne,
      @NonNull TextView topIconTwo, @NonNull TextView viewRuleBtn) {
    // Only bind calls this, and only after every lookup has found a view, so each stored field is
    // non-null as its annotation states.
    this.rootView = rootView;
    this.banner = banner;
    this.boxPrice = boxPrice;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.checkboxBtn = checkboxBtn;
    this.handBtn = handBtn;
    this.openBoxBtn = openBoxBtn;
    this.playInfo = playInfo;
    this.topIconOne = topIconOne;
    this.topIconTwo = topIconTwo;
    this.viewRuleBtn = viewRuleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use the parent's layout
    // parameters for the root without adding it. Attaching is then done by hand, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findViewById searches rootView and all its descendants. Assigning its result to a typed
    // local casts it, so a view with the right id but the wrong class throws ClassCastException
    // instead of breaking out.
    missingId: {
      id = R.id.banner;
      BannerLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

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

      // icon_question, iv_checkbox and msg_wrap are required just like the other views, and a
      // layout without any one of them makes bind throw.
      id = R.id.icon_question;
      ImageView iconQuestion = rootView.findViewById(id);
      if (iconQuestion == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.msg_wrap;
      View msgWrap = rootView.findViewById(id);
      if (msgWrap == null) {
        break missingId;
      }

      id = R.id.open_box_btn;
      ImageView openBoxBtn = rootView.findViewById(id);
      if (openBoxBtn == null) {
        break missingId;
      }

      id = R.id.play_info;
      ImageView playInfo = rootView.findViewById(id);
      if (playInfo == null) {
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

      // Reached only when all fourteen lookups found a view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, boxPrice, btnLeft,
          btnRight, checkboxBtn, handBtn, iconQuestion, ivCheckbox, msgWrap, openBoxBtn, playInfo,
          topIconOne, topIconTwo, viewRuleBtn);
    }
    // This line is reached only through a break, with id naming the first view not found. For
    // example, a missing banner gives "Missing required view with ID: com.sylelin.qb:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of bind and inflate directly, and no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
