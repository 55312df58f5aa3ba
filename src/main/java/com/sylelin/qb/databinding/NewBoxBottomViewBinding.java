/*
 * Checks a ConstraintLayout-rooted layout for six child views. bind looks up buy_five_btn,
 * buy_one_btn, coupon_tips, try_btn, try_icon and try_tips in that order, and throws a
 * NullPointerException naming the first one that is absent. When all six are present, it casts the
 * root to ConstraintLayout and builds the binding. The binding keeps only the root and has no
 * public fields for the children.
 */
package com.sylelin.qb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class NewBoxBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six child parameters are accepted but not stored, so the lookups in bind only confirm that
   * each view exists.
   */
  private NewBoxBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyFiveBtn,
      @NonNull TextView buyOneBtn, @NonNull TextView couponTips, @NonNull LinearLayout tryBtn,
      @NonNull ImageView tryIcon, @NonNull TextView tryTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBoxBottomViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.buy_five_btn;
      TextView buyFiveBtn = rootView.findViewById(id);
      if (buyFiveBtn == null) {
        break missingId;
      }

      id = R.id.buy_one_btn;
      TextView buyOneBtn = rootView.findViewById(id);
      if (buyOneBtn == null) {
        break missingId;
      }

      id = R.id.coupon_tips;
      TextView couponTips = rootView.findViewById(id);
      if (couponTips == null) {
        break missingId;
      }

      id = R.id.try_btn;
      LinearLayout tryBtn = rootView.findViewById(id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.try_icon;
      ImageView tryIcon = rootView.findViewById(id);
      if (tryIcon == null) {
        break missingId;
      }

      id = R.id.try_tips;
      TextView tryTips = rootView.findViewById(id);
      if (tryTips == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // even after all six lookups pass.
      return new NewBoxBottomViewBinding((ConstraintLayout) rootView, buyFiveBtn, buyOneBtn,
          couponTips, tryBtn, tryIcon, tryTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
