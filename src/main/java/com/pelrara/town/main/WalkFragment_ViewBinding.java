/*
 * Connects a WalkFragment to its inflated layout: the constructor looks up each required view
 * under the given root, casts it into the matching fragment field, and attaches debounced click
 * listeners that call the fragment's handler methods. Views that carry a listener are also kept in
 * private fields here, because unbind needs them to detach the listeners after the fragment's own
 * fields are cleared. Construct once per inflated layout and call unbind exactly once; a second
 * call throws.
 */
package com.pelrara.town.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.town.R;
import com.sylelin.supercircleview.DashboardView;
import com.sylelin.supercircleview.SuperCircleView;
import com.sylelin.supercircleview.waterview.view.WaterView;
import com.robinhood.ticker.TickerView;

public class WalkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private WalkFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other private view fields below serve
   * the same purpose.
   */
  private View rlFlogView;

  private View lnWatchVideoView;

  private View ivChangeIconView;

  private View ivEggView;

  private View lnIconView;

  private View lnMoneyView;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, so the layout must contain
   * every id listed here; the quoted strings only name the field or method in that error message.
   */
  public WalkFragment_ViewBinding(final WalkFragment target, View source) {
    this.target = target;

    View view;
    target.tvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tvStepNumber'", TickerView.class);
    target.tvTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvTvIcon'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast, so the same instance is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_flog, "field 'rlFlog' and method 'downLoadFlog'");
    target.rlFlog = Utils.castView(view, R.id.rl_flog, "field 'rlFlog'", RelativeLayout.class);
    rlFlogView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // downLoadFlog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downLoadFlog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_watch_video, "field 'lnWatchVideo' and method 'watchVideo'");
    target.lnWatchVideo = Utils.castView(view, R.id.ln_watch_video, "field 'lnWatchVideo'", LinearLayout.class);
    lnWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.watchVideo();
      }
    });
    target.adGeneral = Utils.findRequiredViewAsType(source, R.id.ad_general, "field 'adGeneral'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change_icon, "field 'ivChangeIcon' and method 'changeIcon'");
    target.ivChangeIcon = Utils.castView(view, R.id.iv_change_icon, "field 'ivChangeIcon'", TextView.class);
    ivChangeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeIcon();
      }
    });
    target.superview = Utils.findRequiredViewAsType(source, R.id.superview, "field 'superview'", SuperCircleView.class);
    target.dashBoardView = Utils.findRequiredViewAsType(source, R.id.dash_board_view, "field 'dashBoardView'", DashboardView.class);
    target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", WaterView.class);
    target.tvChangeMoneyDescribe = Utils.findRequiredViewAsType(source, R.id.tv_change_money_describe, "field 'tvChangeMoneyDescribe'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.ivZcwLogo = Utils.findRequiredViewAsType(source, R.id.iv_zcw_logo, "field 'ivZcwLogo'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_egg, "field 'ivEgg' and method 'downloadEgg'");
    target.ivEgg = Utils.castView(view, R.id.iv_egg, "field 'ivEgg'", ImageView.class);
    ivEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadEgg();
      }
    });
    // ln_icon has no fragment field and is bound only for clicks; the clicked view is passed to
    // toWallet so the handler can tell it apart from ln_money.
    view = Utils.findRequiredView(source, R.id.ln_icon, "method 'toWallet'");
    lnIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWallet(v);
      }
    });
    // Same handler as ln_icon, so both areas reach toWallet.
    view = Utils.findRequiredView(source, R.id.ln_money, "method 'toWallet'");
    lnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWallet(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind sees null and throws
    // instead of touching the views again.
    WalkFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fragment's view fields stops it from keeping the old view hierarchy reachable.
    target.tvStepNumber = null;
    target.tvTvIcon = null;
    target.tvMoney = null;
    target.rlFlog = null;
    target.lnWatchVideo = null;
    target.adGeneral = null;
    target.ivChangeIcon = null;
    target.superview = null;
    target.dashBoardView = null;
    target.waterView = null;
    target.tvChangeMoneyDescribe = null;
    target.ivGif = null;
    target.ivZcwLogo = null;
    target.tvDescribe = null;
    target.ivEgg = null;

    // The listeners capture the fragment, so detaching them and dropping these view references
    // breaks both links from the views back to it.
    rlFlogView.setOnClickListener(null);
    rlFlogView = null;
    lnWatchVideoView.setOnClickListener(null);
    lnWatchVideoView = null;
    ivChangeIconView.setOnClickListener(null);
    ivChangeIconView = null;
    ivEggView.setOnClickListener(null);
    ivEggView = null;
    lnIconView.setOnClickListener(null);
    lnIconView = null;
    lnMoneyView.setOnClickListener(null);
    lnMoneyView = null;
  }
}
