/*
 * Connects a WalletActivity to its layout by looking up each required view under the root, storing
 * it in the activity's fields and attaching debounced click listeners that call the activity's
 * handlers. The three options route to onViewClicked, the back icon to back, tv_change_money to
 * changMoney and iv_withdraw to withdraw. Views with listeners are kept in private fields so
 * unbind can detach them, and unbind may be called only once.
 */
package com.pelrara.town.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.town.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View lnOneView;

  private View lnTwoView;

  private View lnThreeView;

  private View ivBackView;

  private View changeMoneyView;

  private View withdrawView;

  /**
   * Every id must exist with the right view class or the lookup throws, naming the field or method
   * from the quoted text.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // All three options share onViewClicked and pass the clicked view, whose id picks the new
    // selection.
    view = Utils.findRequiredView(source, R.id.ln_one, "field 'lnOne' and method 'onViewClicked'");
    target.lnOne = Utils.castView(view, R.id.ln_one, "field 'lnOne'", LinearLayout.class);
    lnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_two, "field 'lnTwo' and method 'onViewClicked'");
    target.lnTwo = Utils.castView(view, R.id.ln_two, "field 'lnTwo'", LinearLayout.class);
    lnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_three, "field 'lnThree' and method 'onViewClicked'");
    target.lnThree = Utils.castView(view, R.id.ln_three, "field 'lnThree'", LinearLayout.class);
    lnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPersonTip = Utils.findRequiredViewAsType(source, R.id.tv_person_tip, "field 'tvPersonTip'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.adGeneral = Utils.findRequiredViewAsType(source, R.id.ad_general, "field 'adGeneral'", FrameLayout.class);
    // onCreate sets another listener on ivBack after binding; a view holds one click listener, so
    // the later one replaces this one, and both end by finishing the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // tv_change_money has no activity field and is bound only for the click.
    view = Utils.findRequiredView(source, R.id.tv_change_money, "method 'changMoney'");
    changeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "method 'withdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing means a repeated unbind throws instead of running again.
    WalletActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lnOne = null;
    target.lnTwo = null;
    target.lnThree = null;
    target.ivIcon = null;
    target.tvIcon = null;
    target.tvMoney = null;
    target.tvPersonTip = null;
    target.container = null;
    target.adGeneral = null;
    target.ivBack = null;

    // Detaching the listeners removes the captured activity reference from the views.
    lnOneView.setOnClickListener(null);
    lnOneView = null;
    lnTwoView.setOnClickListener(null);
    lnTwoView = null;
    lnThreeView.setOnClickListener(null);
    lnThreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changeMoneyView.setOnClickListener(null);
    changeMoneyView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
