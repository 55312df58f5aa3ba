/*
 * Gives typed access to the views of the fragment_try layout: a ConstraintLayout root and nineteen
 * children, mostly ImageViews and TextViews. inflate builds the tree from R.layout.fragment_try
 * and passes it to bind, which also accepts a tree built elsewhere. bind looks each child up by
 * resource ID and, at the first one that is absent, throws a NullPointerException carrying that
 * ID's full name. It calls the private constructor only when all nineteen lookups succeed, so
 * every field of a returned binding is set to a view found in the given tree. Several field names
 * differ from their IDs, so the field comments give the ID for each.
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

public final class FragmentTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the TextView with ID tv_box_num.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivBox;

  /**
   * Holds the ImageView with ID iv_firework.
   */
  @NonNull
  public final ImageView ivLight;

  /**
   * Holds the LinearLayout with ID good_star_level_try.
   */
  @NonNull
  public final LinearLayout layoutGoodsInfo;

  /**
   * ivStar1 through ivStar5 hold the ImageViews with IDs start1_try through start5_try, in the
   * same order.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * Holds the view with ID tv_goods_level, which is typed here as an ImageView.
   */
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvOpenBtn;

  /**
   * Holds the TextView with ID tv_real_btn.
   */
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRecovery;

  /**
   * Holds the ImageView with ID try_box_bg.
   */
  @NonNull
  public final ImageView layoutUnopened;

  /**
   * Holds the ImageView with ID try_box_bg_big.
   */
  @NonNull
  public final ImageView layoutOpened;

  /**
   * Instances come only from bind, after each view is checked non-null.
   */
  private FragmentTryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView boxNumText, @NonNull ImageView boxImage, @NonNull ImageView fireworkImage,
      @NonNull LinearLayout goodStarLevelTry, @NonNull ImageView start1Try,
      @NonNull ImageView start2Try, @NonNull ImageView start3Try, @NonNull ImageView start4Try,
      @NonNull ImageView start5Try, @NonNull ImageView goodsLevelImage,
      @NonNull TextView goodsNameText, @NonNull TextView goodsPriceText,
      @NonNull TextView nextButtonText, @NonNull TextView openButtonText,
      @NonNull TextView realButtonText, @NonNull TextView recoveryText,
      @NonNull ImageView tryBoxBg, @NonNull ImageView tryBoxBgBig) {
    this.rootView = rootView;
    this.ivBack = backImage;
    this.tvCount = boxNumText;
    this.ivBox = boxImage;
    this.ivLight = fireworkImage;
    this.layoutGoodsInfo = goodStarLevelTry;
    this.ivStar1 = start1Try;
    this.ivStar2 = start2Try;
    this.ivStar3 = start3Try;
    this.ivStar4 = start4Try;
    this.ivStar5 = start5Try;
    this.ivLevel = goodsLevelImage;
    this.tvGoodsName = goodsNameText;
    this.tvGoodsPrice = goodsPriceText;
    this.tvNextBtn = nextButtonText;
    this.tvOpenBtn = openButtonText;
    this.tvExit = realButtonText;
    this.tvRecovery = recoveryText;
    this.layoutUnopened = tryBoxBg;
    this.layoutOpened = tryBoxBgBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false even when attaching, because LayoutInflater then returns the
   * layout's own root rather than the parent, and bind needs that root; a non-null parent still
   * supplies the root's layout params. The view is added by hand afterward, so passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // On a null lookup, each break leaves this labeled block and skips the return, so control
    // reaches the throw below only with id set to the absent view's ID. Lookups run in
    // alphabetical ID order, so if iv_back is present but both iv_box and tv_recovery are absent,
    // only iv_box is reported.
    missingId: {
      id = R.id.good_star_level_try;
      LinearLayout goodStarLevelTry = rootView.findViewById(id);
      if (goodStarLevelTry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView boxImage = rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.iv_firework;
      ImageView fireworkImage = rootView.findViewById(id);
      if (fireworkImage == null) {
        break missingId;
      }

      id = R.id.start1_try;
      ImageView start1Try = rootView.findViewById(id);
      if (start1Try == null) {
        break missingId;
      }

      id = R.id.start2_try;
      ImageView start2Try = rootView.findViewById(id);
      if (start2Try == null) {
        break missingId;
      }

      id = R.id.start3_try;
      ImageView start3Try = rootView.findViewById(id);
      if (start3Try == null) {
        break missingId;
      }

      id = R.id.start4_try;
      ImageView start4Try = rootView.findViewById(id);
      if (start4Try == null) {
        break missingId;
      }

      id = R.id.start5_try;
      ImageView start5Try = rootView.findViewById(id);
      if (start5Try == null) {
        break missingId;
      }

      id = R.id.try_box_bg;
      ImageView tryBoxBg = rootView.findViewById(id);
      if (tryBoxBg == null) {
        break missingId;
      }

      id = R.id.try_box_bg_big;
      ImageView tryBoxBgBig = rootView.findViewById(id);
      if (tryBoxBgBig == null) {
        break missingId;
      }

      id = R.id.tv_box_num;
      TextView boxNumText = rootView.findViewById(id);
      if (boxNumText == null) {
        break missingId;
      }

      id = R.id.tv_goods_level;
      ImageView goodsLevelImage = rootView.findViewById(id);
      if (goodsLevelImage == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPriceText = rootView.findViewById(id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView nextButtonText = rootView.findViewById(id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.tv_open_btn;
      TextView openButtonText = rootView.findViewById(id);
      if (openButtonText == null) {
        break missingId;
      }

      id = R.id.tv_real_btn;
      TextView realButtonText = rootView.findViewById(id);
      if (realButtonText == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView recoveryText = rootView.findViewById(id);
      if (recoveryText == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two ImageViews or two
      // TextViews still compiles but binds the wrong field. The order here follows the
      // constructor's parameters, not the lookup order above. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentTryBinding((ConstraintLayout) rootView, backImage, boxNumText, boxImage,
          fireworkImage, goodStarLevelTry, start1Try, start2Try, start3Try, start4Try, start5Try,
          goodsLevelImage, goodsNameText, goodsPriceText, nextButtonText, openButtonText,
          realButtonText, recoveryText, tryBoxBg, tryBoxBgBig);
    }
    // Gives the full resource name for the message, such as "com.sylelin.qb:id/tv_recovery", instead
    // of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception rather than returned as null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
