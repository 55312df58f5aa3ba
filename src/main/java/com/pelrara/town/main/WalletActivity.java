/*
 * Shows the user's coin and money balances, converts coins to money, lets the user pick one of
 * three withdrawal amounts and shows a queue message or a shortfall toast, while filling a
 * container with a native express ad. onCreate binds the views, registers for wallet change events
 * and, when ads are enabled, starts loadAd; the ad SDK then calls back into the listener methods
 * here, and onADLoaded swaps each new ad view into the container. Balances are reread from
 * UserWallet on every display update. onDestroy undoes the event registration and destroys the
 * last ad view.
 */
package com.pelrara.town.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.town.BaseActivity;
import com.pelrara.town.R;
import com.pelrara.town.UserWallet;
import com.pelrara.town.data.WithdrawQueue;
import com.pelrara.town.event.IconChangedEvent;
import com.pelrara.town.util.ToastUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.sdk.AdReporter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {

    @BindView(R.id.ln_one)
    LinearLayout lnOne;
    @BindView(R.id.ln_two)
    LinearLayout lnTwo;
    @BindView(R.id.ln_three)
    LinearLayout lnThree;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_person_tip)
    TextView tvPersonTip;
    /**
     * Currently chosen withdrawal option among lnOne, lnTwo and lnThree; withdraw compares it by
     * identity, and onCreate starts it at lnOne.
     */
    private LinearLayout selectedOption;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ad_general)
    FrameLayout adGeneral;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * A new loader is created on each loadAd call; adView holds the single ad currently shown so
     * it can be destroyed when replaced or when the activity ends.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before selectedOption, the back listener and the text setup below,
        // since they all read the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that the activity would stay subscribed
        // after it is gone.
        EventBus.getDefault().register(this);
        selectedOption = lnOne;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Appending an empty string turns the numeric balance into text for setText.
        tvIcon.setText(UserWallet.get(this).getIcon() + "");
        tvMoney.setText(UserWallet.get(this).getMoney() + "");

        // typeface is inherited, not declared in this class.
        tvIcon.setTypeface(typeface);
        tvMoney.setTypeface(typeface);

        // Gates the first ad request; later requests come only from onNoAD after a load has been
        // started.
        if (AdReporter.adEnabled)
            loadAd();
    }

    /**
     * Runs on the main thread whatever thread posted the event, so touching the text views is
     * allowed; both balances are reread from UserWallet rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateIcon(IconChangedEvent event) {
        tvIcon.setText(UserWallet.get(AdReporter.getContext()).getIcon() + "");
        tvMoney.setText(UserWallet.get(this).getMoney() + "");
    }

    /**
     * Converts coins to money in blocks of 10000. Exactly 10000 coins is rejected because the
     * check is strictly greater. The binding wires this to tv_change_money.
     */
    @OnClick
    public void changMoney() {
        if (UserWallet.get(this).getIcon() > 10000) {
            // If getIcon returns an int the division truncates before widening: 25000 coins give
            // money 2.0, then 20000 coins are deducted, leaving 5000.
            double money = UserWallet.get(this).getIcon() / 10000;
            UserWallet.get(this).addMoney(money);
            UserWallet.get(this).deductIcon((int) (money * 10000));
        } else {
            ToastUtil.show(this, "必须大于10000金币才能兑换");
        }
    }

    /**
     * Moves the highlight: the old option gets the plain background, then the clicked one gets the
     * selected background. An id outside the three cases leaves selectedOption unchanged, so the
     * same option is reset and re-highlighted.
     */
    @OnClick({R.id.ln_one, R.id.ln_two, R.id.ln_three})
    public void onViewClicked(View view) {
        selectedOption.setBackgroundResource(R.mipmap.ic_bg_orange_rectangle_small);
        switch (view.getId()) {
            case R.id.ln_one:
                selectedOption = lnOne;
                break;
            case R.id.ln_two:
                selectedOption = lnTwo;
                break;
            case R.id.ln_three:
                selectedOption = lnThree;
                break;
        }
        selectedOption.setBackgroundResource(R.mipmap.ic_bg_origin_select);
    }

    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // adView is null when ads are disabled or none has arrived yet.
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Thresholds by option: lnOne needs a balance of at least 30, lnTwo at least 100, and any
     * other selection, which is lnThree, at least 300. Meeting the threshold shows the queue
     * message with WithdrawQueue's waiting count and returns; falling short in any branch reaches
     * the toast at the end. For example, a balance of 50 passes with lnOne but shows the toast
     * with lnTwo.
     */
    @OnClick
    public void withdraw() {
        if (selectedOption == lnOne) {
            if (UserWallet.get(this).getBalance() >= 30) {
                tvPersonTip.setVisibility(View.VISIBLE);
                tvPersonTip.setText("您好，提现请求已收到，目前正在排队处理，请耐心等候在您前面有" + WithdrawQueue.get(this).getWaitingCount() + "名用户");
                return;
            }
        } else if (selectedOption == lnTwo) {
            if (UserWallet.get(this).getBalance() >= 100) {
                tvPersonTip.setVisibility(View.VISIBLE);
                tvPersonTip.setText("您好，提现请求已收到，目前正在排队处理，请耐心等候在您前面有" + WithdrawQueue.get(this).getWaitingCount() + "名用户");
                return;
            }
        } else {
            if (UserWallet.get(this).getBalance() >= 300) {
                tvPersonTip.setVisibility(View.VISIBLE);
                tvPersonTip.setText("您好，提现请求已收到，目前正在排队处理，请耐心等候在您前面有" + WithdrawQueue.get(this).getWaitingCount() + "名用户");
                return;
            }
        }
        // Reached only when the chosen option's threshold was not met.
        ToastUtil.show(this, "当前提现额度不足，赶紧去赚钱吧");
    }

    /**
     * Builds a full-width, auto-height express ad loader with this activity as listener and asks
     * for one ad; results arrive in onADLoaded or onNoAD.
     */
    public void loadAd() {
        try {
            nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
            // Videos autoplay muted whatever the network; the play policy passed below comes from
            // the same ALWAYS setting, so it resolves to AUTO.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setAutoPlayMuted(true)
                    .build());

            nativeExpressAD.setMaxVideoDuration(0);
            nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS, this));
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ADERROR", "ad size invalid.");
            Toast.makeText(this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps an auto-play policy to the video play policy the user sees: always gives auto, never
     * gives manual, Wi-Fi gives auto on Wi-Fi and manual otherwise, and any other value unknown.
     */
    public static int getVideoPlayPolicy(int configStatus, Context context) {
        if (configStatus == VideoOption.AutoPlayPolicy.ALWAYS) {
            return VideoOption.VideoPlayPolicy.AUTO;
        } else if (configStatus == VideoOption.AutoPlayPolicy.WIFI) {
            // the Wi-Fi policy picks the policy from whether Wi-Fi is connected
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null when the device has no Wi-Fi network type; the null
            // check treats that as not connected, giving MANUAL.
            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiNetworkInfo != null && wifiNetworkInfo.isConnected() ? VideoOption.VideoPlayPolicy.AUTO : VideoOption.VideoPlayPolicy.MANUAL;
        } else if (configStatus == VideoOption.AutoPlayPolicy.NEVER) {
            return VideoOption.VideoPlayPolicy.MANUAL;
        } else {
            return VideoOption.VideoPlayPolicy.UNKNOWN;
        }
    }

    /**
     * Builds a log line such as "title:T,desc:D,patternType:N", adding ", video info: " and the
     * player state for video ads; returns null when the ad has no bound data.
     */
    private String buildAdDescription(NativeExpressADView adView) {
        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ");
                // When the ad has no VideoPlayer property, buildVideoDescription returns null and
                // StringBuilder appends the text "null".
                AdData.VideoPlayer videoPlayer = adData.getProperty(AdData.VideoPlayer.class);
                infoBuilder.append(buildVideoDescription(videoPlayer));
            }
            return infoBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Formats the player's current values as "{state:S,duration:D,position:P}"; a null player
     * gives null, which the log concatenations print as "null".
     */
    private String buildVideoDescription(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoInfoBuilder = new StringBuilder();
            int videoState = videoPlayer.getVideoState();
            videoInfoBuilder.append("{state:").append(videoState);
            videoInfoBuilder.append(",duration:").append(videoPlayer.getDuration());
            videoInfoBuilder.append(",position:").append(videoPlayer.getCurrentPosition());
            videoInfoBuilder.append("}");
            return videoInfoBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Replaces whatever ad is showing: the previous view is destroyed, the container is made
     * visible and emptied, then the first ad of the list is added and rendered. Only one ad is
     * requested, so only index 0 is used; an empty list would throw at get(0).
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i("ADERROR", "onADLoaded: " + adList.size());
        if (adView != null) {
            adView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        adView = adList.get(0);
        Log.i("ADERROR", "onADLoaded, video info: " + buildAdDescription(adView));
        // Media callbacks are attached only for video ads.
        if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            adView.setMediaListener(mediaListener);
        }
        container.addView(adView);
        adView.render();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        // Reports each ad click through AdReporter under a fixed event key.
        AdReporter.getInstance().report(WalletActivity.this, "YLH_AD_CLICK");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // Hides the container only when it actually holds the ad, leaving an already empty
        // container as it is.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Every no-ad result starts a fresh load with a new loader, so requests repeat for as long
        // as the SDK keeps reporting no ad.
        loadAd();
    }

    /**
     * This and the remaining listener callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Created with the activity and attached in onADLoaded only to video ads; each callback just
     * logs under the ADERROR tag, with player details where a VideoPlayer is available.
     */
    private NativeExpressMediaListener mediaListener=new NativeExpressMediaListener(){

        @Override
        public void onVideoInit(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoInit: " + buildVideoDescription(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            Log.i("ADERROR", "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoStart: " + buildVideoDescription(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoPause: " + buildVideoDescription(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoComplete: " + buildVideoDescription(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            Log.i("ADERROR", "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            Log.i("ADERROR", "onVideoPageClose");
        }
    };
}
