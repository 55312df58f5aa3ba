/*
 * Runs a blind-box opening screen in one of two modes, chosen by whether the fragment arguments
 * carry a "param" string: a demo that draws a random product from loaded box data, or an order
 * mode that reveals the items of a parsed order one at a time. Taps on the box, open and next
 * buttons reach onBoxTap through handleClick, which starts a shake with sound and vibration. When
 * the shake animation ends, the light effect and the result sound play, and then either the random
 * draw or the next order item is shown. The fields isDemo, order, openedIndex, drawCount and
 * drawnGoods carry the state between these steps. initData sets isDemo and order, which every
 * later tap reads.
 */
package com.sylelin.qb.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxInfoList;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.NoTipCallBack;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.sylelin.qb.core.http.entity.OrderGoodsInfo;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.sylelin.qb.databinding.FragmentTryBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.trending.RecoveryByNowDialog;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.service.MusicIntentService;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.RandomUtils;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.math.RoundingMode;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@Page(anim = CoreAnim.none)
public class TryFragment extends BaseFragment<FragmentTryBinding> implements View.OnClickListener {

    /**
     * Starts true and stays true unless initData finds a "param" argument; every branch that picks
     * between demo and order behaviour reads this flag.
     */
    private boolean isDemo = true;
    /**
     * Parsed from the "param" argument and left null in demo mode; openMainPage checks for null to
     * decide between popping back and starting MainActivity.
     */
    private  OrderModel order = null;
    /**
     * In order mode this is the 1-based position of the item being revealed, raised at the start
     * of each shake; with 3 items it is 2 after the second shake, so showGoodsResult reads list
     * index 1 and shows "2/3".
     */
    private int openedIndex = 0;


    /**
     * Set in initData from the activity intent, falling back to the fragment arguments when the
     * intent gives 0.
     */
    private Long boxId = 0L;
    @Override
    @NonNull
    protected FragmentTryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTryBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * Shared by the back and exit buttons and debounced through ClickUtil; demo mode pops this
     * page, while order mode starts MainActivity instead of returning to the previous page.
     */
    private void openMainPage() {
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        if (order == null) {
            popToBack();
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            getActivity().startActivity(intent);
        }
    }
    /**
     * Reached from onBoxTap once every order item has been revealed; passes currentPage 2 as an
     * extra to MainActivity.
     */
    private void openCabinetTab() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("currentPage", 2);
        startActivity(intent);
    }

    /**
     * Must run before any tap, because onBoxTap and showRecoveryDialog read isDemo and order
     * without further checks.
     */
    private void initData(){
        boxId = getActivity().getIntent().getLongExtra("boxId",0L);
        if (boxId == 0L) {
            boxId = getArguments().getLong("boxId",0L);
        }
        String param = getArguments().getString("param");
        if (param != null) {
            // Only a non-null param switches to order mode; fromJson comes from the base class.
            order = fromJson(param,OrderModel.class);

            isDemo = false;
        } else {
            isDemo = true;
        }
        // Runs in both modes; the float loop stays on ivBox until the shake animation replaces it,
        // since startAnimation on a view replaces its current animation.
        startFloatAnimation();
        if (!isDemo) {
            binding.tvOpenBtn.setVisibility(View.VISIBLE);
            // The counter starts at 0 before any opening, e.g. "0/3" for three items; for a single
            // item it is hidden, and showGoodsResult still writes its text later.
            if (order.getOrderItemList().size() > 1) {
                binding.tvCount.setText(openedIndex+"/"+order.getOrderItemList().size());
            } else {
                binding.tvCount.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListeners() {
        // Back and exit use their own handlers, while the box, next, recovery and open buttons all
        // go through onClick.
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivBox.setOnClickListener(this);
        binding.tvNextBtn.setOnClickListener(this);
        binding.tvRecovery.setOnClickListener(this);
        binding.tvOpenBtn.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View v) {
        openMainPage();
    }
    private void onCloseClick(View v) {

        openMainPage();
    }

    /**
     * Fetched from the application's system services on the first shake and reused for later
     * shakes.
     */
    Vibrator vibrator;

    /**
     * Demo mode: the first tap draws a random product, later taps open that product's detail page.
     * drawCount rises only when the shake ends, so a tap during the shake still takes the first
     * branch. Order mode: once openedIndex reaches the item count, every item has been shown and
     * the tap goes to the box cabinet tab.
     */
    private void onBoxTap() {
        if (isDemo && drawCount == 0) {
            // 演示
            shakeAndVibrate();
        } else if (isDemo && drawCount > 0) {
            // 演示已完成，跳详情页
            openPage(ProductDetailFragment.class, "productId", drawnGoods.getProductId());
        } else if (openedIndex >= order.getOrderItemList().size()){
            // The last item has already been shown, so this tap leaves the reveal flow instead of
            // shaking again.
            openCabinetTab();
        } else {

            // Disabling next keeps a second shake from starting before this result appears;
            // showGoodsResult enables it again.
            binding.tvNextBtn.setEnabled(false);
            binding.layoutUnopened.setVisibility(View.VISIBLE);
            binding.layoutOpened.setVisibility(View.INVISIBLE);

            // 隐藏预览信息
            binding.layoutGoodsInfo.setVisibility(View.GONE);

            binding.tvGoodsName.setVisibility(View.GONE);
            binding.tvGoodsPrice.setVisibility(View.GONE);
            // 摇晃
            shakeAndVibrate();

        }
    }

    /**
     * 启动盒子上下浮动动画
     */
    private void startFloatAnimation() {
        // Both X values are 0 and Y goes from 0 to -50 pixels, so the box only rises 50 pixels and
        // sinks back.
        TranslateAnimation floatAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -50f

        );
        floatAnimation.setInterpolator(new LinearInterpolator());
        floatAnimation.setDuration(1000);
        floatAnimation.setRepeatCount(Animation.INFINITE);
        // REVERSE with INFINITE repeat turns each 1000 ms rise into a rise-and-fall loop that
        // never stops on its own.
        floatAnimation.setRepeatMode(Animation.REVERSE);
        binding.ivBox.startAnimation(floatAnimation);
    }

    /**
     * 开箱后的放大光效动画
     */
    private void playRewardEffect() {
       binding.ivLight.setVisibility(View.VISIBLE);
        // Grows the light from its own size to 100 times around its centre in one 800 ms pass; the
        // listener hides it again when the pass ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 100f,
                1f, 100f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setDuration(800);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                binding.ivLight.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        binding.ivLight.startAnimation(scaleAnimation);
    }

    /**
     * 开箱回收
     */
    private void showRecoveryDialog() {


        // Copies the fields of the item just revealed into a BoxOrderModel for the dialog; the
        // order's create time comes from the order itself rather than from the item.
        if (!order.getOrderItemList().isEmpty()) {
            BoxOrderModel model = new BoxOrderModel();
            // openedIndex is 1-based after the shake raised it, so the current item sits at
            // openedIndex-1; for the first item, openedIndex 1 reads index 0.
            OrderGoodsInfo info = order.getOrderItemList().get(openedIndex-1);
            model.setBoxId(info.getBoxId());
            model.setProductPic(info.getProductPic());
            model.setProductName(info.getProductName());
            model.setId(info.getId());
            model.setOrderId(info.getOrderId());
            model.setCreateTime(order.getCreateTime());
            model.setProductLevel(info.getProductLevel());
            model.setProductPrice(info.getProductPrice());
            model.setBoxRefundMoney(info.getBoxRefundMoney());

            // Only order type 0 opens the recovery dialog; any other type shows an error toast
            // instead.
            if (order.getOrderType() == 0) {
                RecoveryByNowDialog  recoveryDialog = new RecoveryByNowDialog(getContext(), "", new TipCallBack() {
                    @Override
                    public void onSuccess(Object obj) throws Throwable {
                        // After a successful recovery the button stays disabled for this item;
                        // showGoodsResult enables it again for the next one.
                        binding.tvRecovery.setEnabled(false);
                    }
                });
                recoveryDialog.show(this, model);
            } else {
                XToastUtils.error("\u975e\u76f2\u76d2\u8ba2\u5355\uff0c\u4e0d\u80fd\u56de\u6536");
            }
        }
    }

    /**
     * Set by the demo draw once the box request returns; onBoxTap passes its product id to the
     * detail page.
     */
    GoodsInfo drawnGoods;
    /**
     * Counts demo draws; after the first, onBoxTap opens the detail page instead of shaking again.
     */
    private int drawCount = 0;
    /**
     * 弹跳动画
     */
    private void playBounceAnimation() {
        // Replaces whatever animation ivBox has with the scale_anim resource, giving the revealed
        // product a bounce.
        Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        binding.ivBox.startAnimation(bounce);
    }

    /**
     * 显示订单中当前开出的商品
     */
    private void showGoodsResult() {
        // Called when the shake ends in order mode, after shakeAndVibrate has already raised
        // openedIndex to the item being revealed.
        OrderGoodsInfo info = order.getOrderItemList().get(openedIndex-1);
        binding.tvCount.setText(openedIndex+"/"+order.getOrderItemList().size());
        binding.ivBox.setVisibility(View.VISIBLE);
        binding.layoutUnopened.setVisibility(View.INVISIBLE);
        binding.layoutOpened.setVisibility(View.VISIBLE);
        // Glide draws the product picture into the same ImageView that showed the box; the next
        // shake resets it to the box drawable.
        Glide.with(getActivity()).load(info.getProductPic()).into( binding.ivBox);
        binding.layoutGoodsInfo.setVisibility(View.VISIBLE);
        binding.tvGoodsName.setText(info.getProductName());
        binding.tvGoodsName.setVisibility(View.VISIBLE);
        // setScale(0, RoundingMode.UP) rounds away from zero to whole units, so a price of 12.30
        // shows as 13, behind the escaped symbol prefix.
        binding.tvGoodsPrice.setText("\uffe5"+info.getProductPrice().setScale(0, RoundingMode.UP));
        binding.tvGoodsPrice.setVisibility(View.VISIBLE);
        binding.tvExit.setVisibility(View.GONE);
        binding.tvOpenBtn.setVisibility(View.GONE);
        binding.tvNextBtn.setEnabled(true);
        binding.tvNextBtn.setVisibility(View.VISIBLE);
        // On the last item the next button gets the other label, and its next tap takes the
        // openCabinetTab branch in onBoxTap.
        if (openedIndex >= order.getOrderItemList().size()){
            binding.tvNextBtn.setText("\u53bb\u76d2\u67dc\u67e5\u770b");
        } else {
            binding.tvNextBtn.setText("\u4e0b\u4e00\u4e2a");
        }
        binding.tvRecovery.setVisibility(View.VISIBLE);
        binding.tvRecovery.setEnabled(true);
        binding.ivLevel.setVisibility(View.VISIBLE);
        // Stars count down as the level number rises: level 1 shows five stars and level 5 shows
        // one, e.g. level 3 shows stars 1 to 3.
        if (info.getProductLevel() == 1) {
            binding.ivLevel.setImageResource(R.drawable.box_level_1);
            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.VISIBLE);
            binding.ivStar3.setVisibility(View.VISIBLE);
            binding.ivStar4.setVisibility(View.VISIBLE);
            binding.ivStar5.setVisibility(View.VISIBLE);
        } else if (info.getProductLevel() == 2) {
            binding.ivLevel.setImageResource(R.drawable.box_level_2);
            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.VISIBLE);
            binding.ivStar3.setVisibility(View.VISIBLE);
            binding.ivStar4.setVisibility(View.VISIBLE);
            binding.ivStar5.setVisibility(View.GONE);
        } else if (info.getProductLevel() == 3) {
            binding.ivLevel.setImageResource(R.drawable.box_level_3);
            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.VISIBLE);
            binding.ivStar3.setVisibility(View.VISIBLE);
            binding.ivStar4.setVisibility(View.GONE);
            binding.ivStar5.setVisibility(View.GONE);
        } else if (info.getProductLevel() == 4) {
            binding.ivLevel.setImageResource(R.drawable.box_level_4);
            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.VISIBLE);
            binding.ivStar3.setVisibility(View.GONE);
            binding.ivStar4.setVisibility(View.GONE);
            binding.ivStar5.setVisibility(View.GONE);
        } else if (info.getProductLevel() == 5) {
            binding.ivLevel.setImageResource(R.drawable.box_level_5);
            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.GONE);
            binding.ivStar3.setVisibility(View.GONE);
            binding.ivStar4.setVisibility(View.GONE);
            binding.ivStar5.setVisibility(View.GONE);
        } else {
            // Any other level hides the level badge and leaves a single star.
            binding.ivLevel.setVisibility(View.GONE);

            binding.ivStar1.setVisibility(View.VISIBLE);
            binding.ivStar2.setVisibility(View.GONE);
            binding.ivStar3.setVisibility(View.GONE);
            binding.ivStar4.setVisibility(View.GONE);
            binding.ivStar5.setVisibility(View.GONE);
        }
        playBounceAnimation();
    }

    /**
     * 盲盒摇晃结束后播放开箱音效
     */
    private void playResultSound() {
        // Called from the end of the shake animation; the result sound starts before the result
        // itself is shown.
        Intent intent = new Intent(getActivity(), MusicIntentService.class);
        intent.putExtra("resource", R.raw.music3);
        getActivity().startService(intent);
        // 触发开箱效果
        if (isDemo) {
            // In demo mode the result comes from network loads, so the box appears only once both
            // requests return.
            drawRandomGoods();
        } else {
            showGoodsResult();
        }

    }

    /**
     * 随机抽一个商品显示
     */
    private void drawRandomGoods() {
        // 随机抽商品
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.Try_done);
        // Raised before any request is sent, so a tap made while loading already takes the
        // detail-page branch of onBoxTap.
        drawCount ++;
        // Two nested requests: the first loads a box list and picks one box from it with
        // RandomUtils, and the second loads that box's info and picks one of its products.
        HomeDataProvider.loadBoxList(1, new NoTipCallBack<BoxInfoList>() {
            @Override
            public void onSuccess(BoxInfoList obj) throws Throwable {
                // The bound passed to RandomUtils is the list size minus one.
                int index = RandomUtils.randomInt(obj.getList().size()-1);
                HomeDataProvider.loadBoxInfo( obj.getList().get(index).getBoxId(), new TipCallBack<BoxInfo>() {
                    @Override
                    public void onSuccess(BoxInfo obj) throws Throwable {
                        List<GoodsInfo> goodsInfos = obj.getProductList();
                        int index = RandomUtils.randomInt(goodsInfos.size()-1);
                        drawnGoods = goodsInfos.get(index);
                        // From here the UI matches showGoodsResult, except that the demo shows the
                        // exit button and hides the next and recovery buttons.
                        Glide.with(getActivity()).load(drawnGoods.getPic()).into( binding.ivBox);
                        binding.ivBox.setVisibility(View.VISIBLE);
                        binding.layoutUnopened.setVisibility(View.INVISIBLE);
                        binding.layoutOpened.setVisibility(View.VISIBLE);
                        binding.layoutGoodsInfo.setVisibility(View.VISIBLE);
                        binding.tvGoodsName.setText(drawnGoods.getName());
                        binding.tvGoodsName.setVisibility(View.VISIBLE);
                        // Rounds the price up to whole units, the same way showGoodsResult does,
                        // e.g. 9.01 shows as 10.
                        binding.tvGoodsPrice.setText("\uffe5"+drawnGoods.getPrice().setScale(0,RoundingMode.UP));
                        binding.tvGoodsPrice.setVisibility(View.VISIBLE);
                        binding.tvExit.setVisibility(View.VISIBLE);
                        binding.tvOpenBtn.setVisibility(View.GONE);
                        binding.tvNextBtn.setVisibility(View.GONE);
                        binding.tvRecovery.setVisibility(View.GONE);
                        if (drawnGoods.getLevel() == 1) {
                            binding.ivLevel.setImageResource(R.drawable.box_level_1);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.VISIBLE);
                            binding.ivStar3.setVisibility(View.VISIBLE);
                            binding.ivStar4.setVisibility(View.VISIBLE);
                            binding.ivStar5.setVisibility(View.VISIBLE);
                        } else if (drawnGoods.getLevel() == 2) {
                            binding.ivLevel.setImageResource(R.drawable.box_level_2);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.VISIBLE);
                            binding.ivStar3.setVisibility(View.VISIBLE);
                            binding.ivStar4.setVisibility(View.VISIBLE);
                            binding.ivStar5.setVisibility(View.GONE);
                        } else if (drawnGoods.getLevel() == 3) {
                            binding.ivLevel.setImageResource(R.drawable.box_level_3);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.VISIBLE);
                            binding.ivStar3.setVisibility(View.VISIBLE);
                            binding.ivStar4.setVisibility(View.GONE);
                            binding.ivStar5.setVisibility(View.GONE);
                        } else if (drawnGoods.getLevel() == 4) {
                            binding.ivLevel.setImageResource(R.drawable.box_level_4);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.VISIBLE);
                            binding.ivStar3.setVisibility(View.GONE);
                            binding.ivStar4.setVisibility(View.GONE);
                            binding.ivStar5.setVisibility(View.GONE);
                        } else if (drawnGoods.getLevel() == 5) {
                            binding.ivLevel.setImageResource(R.drawable.box_level_5);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.GONE);
                            binding.ivStar3.setVisibility(View.GONE);
                            binding.ivStar4.setVisibility(View.GONE);
                            binding.ivStar5.setVisibility(View.GONE);
                        } else {
                            // Unlike the order path, this one keeps the badge's space with
                            // INVISIBLE instead of GONE.
                            binding.ivLevel.setVisibility(View.INVISIBLE);
                            binding.ivStar1.setVisibility(View.VISIBLE);
                            binding.ivStar2.setVisibility(View.GONE);
                            binding.ivStar3.setVisibility(View.GONE);
                            binding.ivStar4.setVisibility(View.GONE);
                            binding.ivStar5.setVisibility(View.GONE);
                        }
                        playBounceAnimation();
                    }
                });
            }
        });
    }

    /**
     * Runs at the start of every shake in both modes: it plays sound, vibrates, raises
     * openedIndex, and then chains to the result through the animation listener.
     */
    private void shakeAndVibrate() {
        // 播放摇晃音效
        Intent intent = new Intent(getActivity(), MusicIntentService.class);
        intent.putExtra("resource", R.raw.shake_music);
        getActivity().startService(intent);
        // 振动效果
        if (vibrator == null) {
            vibrator = (Vibrator) getActivity().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Times alternate between off and on: wait 0, buzz 100 ms, pause 100, buzz 100, pause 100,
        // buzz 100, which gives three pulses; -1 means the pattern does not repeat.
        long[] pattern = {0, 100, 100, 100, 100, 100};
        vibrator.vibrate(pattern, -1);
        // 盒子摇晃动画
        openedIndex++;
        // The increment above runs in both modes, but only the order path reads it; the drawable
        // reset replaces the previous product picture that Glide drew into ivBox.
        binding.ivBox.setImageResource(R.drawable.blind_box);
        // 创建左右摇晃动画
        RotateAnimation shakeAnimation = new RotateAnimation(
                0, 20, // 摇晃角度范围（调大可增强视觉效果）
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // 使用 CycleInterpolator 让动画循环往复
        CycleInterpolator cycleInterpolator = new CycleInterpolator(5); // 5次往返
        // CycleInterpolator(5) maps progress to a sine of five cycles between -1 and 1, so the 0
        // to 20 degree range swings the box between about -20 and +20 degrees five times in 1000
        // ms.
        shakeAnimation.setInterpolator(cycleInterpolator);
        shakeAnimation.setDuration(1000); // 1秒时长
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The box is hidden while the light plays; drawRandomGoods and showGoodsResult
                // make it visible again with the result.
                binding.ivBox.setVisibility(View.GONE);
                // 播放结果音效
                playRewardEffect();
                playResultSound();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        binding.ivBox.startAnimation(shakeAnimation);
    }

    /**
     * Shared click body: onClick calls it directly, and AjcClosure1 calls it with the
     * fragment, view and join point from its state. point is never read. Box, next and open all go
     * through onBoxTap.
     */
    static final void handleClick(TryFragment fragment, View view, JoinPoint point) {
        // 点击防抖，如果在方法上加了注解，则可以不加
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // Ids not listed here are ignored; the box, next and open buttons share onBoxTap, and its
        // state decides whether a tap shakes, opens details or leaves.
        switch (view.getId()) {
            case R.id.iv_box:
                fragment.onBoxTap();
                break;
            case R.id.tv_next_btn: // 下一个
                fragment.onBoxTap();
                break;
            case R.id.tv_open_btn: // 立即开箱
                fragment.onBoxTap();
                break;
            case R.id.tv_recovery: // 立即回收
                fragment.showRecoveryDialog();
                break;
        }
    }

    /**
     * Passes a null join point, since handleClick never reads it.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        handleClick(this, view, null);
    }

    @Override
    protected void initViews() {
        // Logs the page-open event before initData, so it is recorded in both modes.
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenTryFrament);
        initData();
    }

    /**
     * Keeps the fragment, view and join point in the inherited state array; run ignores its args
     * parameter and always returns null.
     */
    private static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            handleClick((TryFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
