/*
 * Runs the home screen: it inflates its view binding, loads a box list and the user's counters
 * through HomeDataProvider, shows the boxes in a banner with the current box's price, and routes
 * taps to other pages. Three fields carry state between callbacks: boxList is set when the home
 * data arrives, bannerIndex follows the banner indicator, and checked flips with the checkbox. The
 * open button reads checked: when true it shows a buy dialog for the box at bannerIndex, which
 * then starts the payment activity with that box; when false it opens the trial page.
 * initListeners registers on the adapter that initViews creates, so initViews must run first.
 */
package com.sylelin.qb.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.adapter.home.HomeBannerBoxItemAdapter;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentHomeBinding;
import com.sylelin.qb.fragment.shop.GoodsListFragment;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页
 */
@Page(anim = CoreAnim.none)
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Created in initViews, refilled with the box list on each successful home-data load, and also
     * the target of the item-click and hand-change listeners.
     */
    private HomeBannerBoxItemAdapter bannerAdapter;
    /**
     * Starts at 0 to match the price label, which is first set from the first box.
     */
    int bannerIndex =0;
    /**
     * Starts true to match the open_gif that initViews loads.
     */
    boolean checked = true;
    /**
     * Null until the home-data request succeeds; showBuyDialog, openBoxDetail and the indicator
     * listener all index into it.
     */
    private List<BoxInfo> boxList;

    @Override
    @NonNull
    @NotNull
    protected FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // machinery.
        return FragmentHomeBinding.inflate(inflater, container, false);
    }


    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Built here, before loadData fills it and before initListeners registers on it.
        bannerAdapter = new HomeBannerBoxItemAdapter(getActivity());

        Glide.with(this).load(R.drawable.open_gif).into(binding.openBoxBtn);

        // Both requests run asynchronously, and the views are only filled in their success
        // callbacks.
        loadData();

        startBlinkAnimation();
    }

    private void toggleCheckbox(View clickedView) {
        // The checkbox image is looked up inside the clicked view. checked still flips when it is
        // missing; only the images are left unchanged. Starting from true, one click makes it
        // false, shows the unchecked box and free_gif, and the open button then goes to the trial
        // page.
        ImageView checkboxImageView = clickedView.findViewById(R.id.iv_checkbox);

        checked = !checked;


        if (checkboxImageView != null) {
            if (checked) {
                checkboxImageView.setImageResource(R.drawable.checkbox_checked);
                Glide.with(this).load(R.drawable.open_gif).into(binding.openBoxBtn);
            } else {
                checkboxImageView.setImageResource(R.drawable.checkbox_uncheck);
                Glide.with(this).load(R.drawable.free_gif).into(binding.openBoxBtn);
            }
        }
    }

    private void startPayActivity(int buyNum, BoxInfo box){
        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
        // The extras are the chosen quantity, a fixed productType of 1, and the box passed through
        // toJson.
        intent.putExtra("buy_num",buyNum);
        intent.putExtra("productType", 1);
        // The box the buy dialog shows is the one sent, even if the banner turned meanwhile.
        intent.putExtra("boxInfo", toJson(box));
        startActivity(intent);
    }


    private void loadData() {
        HomeDataProvider.loadHomeData(new TipCallBack<HomeDataInfo>() {
            @Override
            public void onSuccess(HomeDataInfo result) throws Throwable {
                boxList = result.getBoxList();

                bannerAdapter.refresh(boxList);
                // The adapter is attached only after refresh, so the banner first appears with the
                // loaded boxes.
                binding.banner.setAdapter(bannerAdapter);


                binding.banner.setOnIndicatorIndexChangedListener(new BannerLayout.OnIndicatorIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        // showBuyDialog reads bannerIndex, so it is updated
                        // together with the price label to keep both on the same box.
                        bannerIndex = index;
                        // A box priced 9.9 shows "￥9.9元/个".
                        binding.boxPrice.setText("￥"+boxList.get(index).getPrice()+"元/个");
                    }
                });

                binding.boxPrice.setText("￥"+boxList.get(0).getPrice()+"元/个");
            }
        });

        HomeDataProvider.loadUser(new TipCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean result) throws Throwable {
                // Concatenating with "" makes the numbers strings, so setText(CharSequence) is
                // called instead of setText(int), which would treat them as resource ids.
                binding.topIconTwo.setText(""+result.getIntegration());
                binding.topIconOne.setText(""+result.getBoxNum());
            }
        });
    }


    private void openBoxDetail(int pos) {
        // The position from the banner is mapped to that box's id, which the detail page receives
        // under the key "boxId".
        openPage(BoxDetailFragment.class,"boxId",boxList.get(pos).getBoxId());
    }

    @Override
    protected void initListeners() {
        binding.checkboxBtn.setOnClickListener(this);
        bannerAdapter.setOnItemClickListener(pos -> {
            //点击banner打开盒子的详情
            openBoxDetail(pos);
        });

        bannerAdapter.setHandChangeListener(new HomeBannerBoxItemAdapter.HandChangeListener() {
            @Override
            public void onHandChange(boolean hand, int position) {
                // The adapter is told which position the hand now belongs to; the hand flag itself
                // is not used here.
                bannerAdapter.setHandPosition(position);
            }
        });
        binding.viewRuleBtn.setOnClickListener(this);
        binding.playInfo.setOnClickListener(this);
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
        binding.openBoxBtn.setOnClickListener(this);
    }

    private void startBlinkAnimation() {
        // With the four-argument constructor the pivot is the view's top-left corner. REVERSE with
        // INFINITE makes the view grow from 1x to 2x over one second, shrink back over the next,
        // and repeat.
        final ScaleAnimation animation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f); // 设置动画的缩放参数
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        binding.handBtn.startAnimation(animation);
    }

    /**
     * 显示购买弹窗
     */
    private void showBuyDialog() {
        // Nothing to buy until loadData has succeeded; boxList stays null until then. bannerIndex
        // must be within its bounds.
        if (boxList == null) {
            return;
        }
        // The box is captured now, so a later banner turn does not change what is bought.
        BoxInfo box = boxList.get(bannerIndex);
        BuyDialog buyDialog = new BuyDialog(getContext(),box);
        // Taps outside the dialog do not dismiss it.
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setClickListener(new BuyDialog.OnClickListener() {
            @Override
            public void onBuy(int buyNum) {
                startPayActivity(buyNum, box);
            }
        });
        buyDialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_btn:
                toggleCheckbox(v);
                break;
            case R.id.btn_left:
                openPage(TryFragment.class);
                break;
            case R.id.btn_right:
                openPage(GoodsListFragment.class);
                break;
            case R.id.play_info:
            case R.id.view_rule_btn:
                //跳转帮助页面
                if(ClickUtil.isClickAllowed()) {
                    Utils.openUrl(getActivity(), "http://app.example/protocal/help.html");
                }
                break;
            case R.id.open_box_btn:
                //打开购买弹窗
                // with 开箱动画 unchecked, the free trial opens instead, as in BoxListFragment
                if (checked) {
                    showBuyDialog();
                } else {
                    openPage(TryFragment.class);
                }
                break;
        }
    }
}
