/*
 * Home screen showing the loaded boxes in two linked horizontal pagers, cards on top and names
 * below, with one dot per box, the shown box's price and a marquee. currentIndex is the shared
 * position: each pager's snap listener, taps on a name and the delayed first scroll set it, then
 * align the other pager, the name selection, the dots and the price. loadHomeData fills both
 * adapters, builds the dots, schedules that first scroll and starts the marquee, while user counts
 * come from a separate request. The open button either captures the current box and shows
 * BuyDialog, whose buy callback starts WXPayEntryActivity, or opens TryFragment once the checkbox
 * is cleared.
 */
package com.sylelin.qb.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.adapter.home.CommonRecyclerViewAdapter;
import com.sylelin.qb.adapter.home.CommonRecyclerViewNameAdapter;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentBoxListBinding;
import com.sylelin.qb.fragment.shop.GoodsListFragment;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.RandomUtils;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.widget.MyMarqueeFactory;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;

import java.util.List;

@Page
public class BoxListFragment extends BaseFragment<FragmentBoxListBinding> implements View.OnClickListener {
    ViewGroup topContainer;
    ViewGroup bottomContainer;
    ViewGroup indicatorParent;
    RecyclerView topRecyclerView;
    LinearLayoutManager topLayoutManager;
    CommonRecyclerViewAdapter topAdapter;
    SnapHelper topSnapHelper;
    RecyclerView bottomRecyclerView;
    LinearLayoutManager bottomLayoutManager;
    CommonRecyclerViewNameAdapter bottomAdapter;
    SnapHelper bottomSnapHelper;
    LinearLayout indicatorContainer;
    /**
     * One dot per box, index for index with boxList; null until the first home-data load succeeds,
     * and rebuilt on each later load.
     */
    CardView[] indicatorViews;

    /**
     * Position of the box shown in both pagers and marked in the dots. Every sync path compares
     * against it first, so a scroll that one pager caused in the other is ignored when it echoes
     * back.
     */
    int currentIndex = 0;
    /**
     * True while the checkbox is checked, when the open button buys. False swaps the button
     * animation and sends the open button to TryFragment.
     */
    boolean canOpen = true;
    /**
     * Set on the first successful home load so refreshData stops requesting again.
     */
    private boolean dataLoaded;
    private List<BoxInfo> boxList;
    /**
     * Written by CouponListCallback and read by CouponClaimCallback, which marks entries in it by
     * index.
     */
    List<CouponInfo> couponList;
    BoxInfo selectedBox = null;

    @Override
    protected FragmentBoxListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBoxListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Records an open event each time the views are built.
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenMainActivity);
        topContainer = binding.pagerWrap0;
        // The pagers are created in code and added to the binding's wrapper containers rather than
        // declared in the layout.
        topRecyclerView = new RecyclerView(getContext());
        topLayoutManager  = new LinearLayoutManager(getContext());
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topAdapter = new CommonRecyclerViewAdapter(getContext());
        topRecyclerView.setAdapter(topAdapter);
        topContainer.addView(topRecyclerView);

        // PagerSnapHelper makes each fling settle on one item, so findSnapView below returns the
        // card the user now sees.
        topSnapHelper = new PagerSnapHelper();
        // 绑定RecyclerView
        topSnapHelper.attachToRecyclerView(topRecyclerView);

        topRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped, not on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = topSnapHelper.findSnapView(recyclerView.getLayoutManager());

                    if (snapView != null) {
                        int pos = recyclerView.getLayoutManager().getPosition(snapView);
                        Log.e("======pos:", pos + ": index:" + currentIndex);
                        // 这里的pos就是底部抽屉应该展示的位置
                        if (pos == currentIndex) {
                            return;
                        }
                        // Equal positions stop above, which breaks the loop between the pagers.
                        // This listener scrolls the bottom strip, and when that scroll goes idle
                        // the strip's listener finds pos already equal to currentIndex and
                        // returns.
                        currentIndex = pos;
                        bottomRecyclerView.smoothScrollToPosition(currentIndex);
                        bottomAdapter.setSelectedPosition(currentIndex);
                        // The price label is rebuilt from the box now at currentIndex.
                        binding.boxPrice.setText("￥" + boxList.get(currentIndex).getPrice() + "元/个");
                        updateIndicator(currentIndex);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        bottomContainer = binding.pagerWrap1;
        bottomRecyclerView = new RecyclerView(getContext());
        bottomLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bottomRecyclerView.setLayoutManager(bottomLayoutManager);
        bottomAdapter = new CommonRecyclerViewNameAdapter(getContext());

        bottomAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the name that is already selected changes nothing.
                if (position == currentIndex) {
                    return;
                }
                currentIndex = position;
                // The strip is scrolled as well as the top pager, so the tapped name is brought
                // into view along with its card.
                topRecyclerView.smoothScrollToPosition(currentIndex);
                bottomRecyclerView.smoothScrollToPosition(currentIndex);
                bottomAdapter.setSelectedPosition(currentIndex);
                updateIndicator(currentIndex);
                binding.boxPrice.setText("￥" + boxList.get(currentIndex).getPrice() + "元/个");
            }
        });
        bottomRecyclerView.setAdapter(bottomAdapter);
        bottomContainer.addView(bottomRecyclerView);

        bottomSnapHelper = new PagerSnapHelper();
        // 绑定RecyclerView
        bottomSnapHelper.attachToRecyclerView(bottomRecyclerView);
        bottomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = bottomSnapHelper.findSnapView(recyclerView.getLayoutManager());

                    if (snapView != null) {
                        int pos = recyclerView.getLayoutManager().getPosition(snapView);
                        Log.e("======pos:", pos + ": index:" + currentIndex);
                        // 这里的pos就是底部抽屉应该展示的位置
                        if (pos == currentIndex) {
                            return;
                        }
                        currentIndex = pos;
                        topRecyclerView.smoothScrollToPosition(currentIndex);
                        updateIndicator(currentIndex);
                        binding.boxPrice.setText("￥" + boxList.get(currentIndex).getPrice() + "元/个");
                        // Unlike the top listener, this one posts the strip selection so it runs
                        // after this scroll callback has returned, rather than setting it inside
                        // the callback.
                        snapView.post(() -> syncBottomSelection());
                    }
                }
            }

            private void syncBottomSelection() {
                bottomAdapter.setSelectedPosition(currentIndex);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        indicatorParent = binding.pagerWrap2;
        // The dot row sits inside the third wrapper, and loadHomeData fills it.
        indicatorContainer = indicatorParent.findViewById(R.id.indicator_container);
        // Starts with the open animation, matching canOpen's initial value of true.
        Glide.with(this).load(R.drawable.open_gif).into(binding.openBoxBtn);
        loadHomeData();
    }

    /**
     * Flips canOpen. When the icon is found, it shows either the checked icon with the open
     * animation or the unchecked icon with the free animation. canOpen flips even if the icon is
     * missing.
     */
    private void toggleCheckbox(View checkboxBtn) {
        ImageView iv = checkboxBtn.findViewById(R.id.iv_checkbox);
        canOpen = !canOpen;
        if (iv != null) {
            if (canOpen) {
                iv.setImageResource(R.drawable.checkbox_checked);
                Glide.with(this).load(R.drawable.open_gif).into(binding.openBoxBtn);
            } else {
                iv.setImageResource(R.drawable.checkbox_uncheck);
                Glide.with(this).load(R.drawable.free_gif).into(binding.openBoxBtn);
            }
        }
    }

    private void startRotateAnimation(View rotateBtn) {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        rotateBtn.startAnimation(rotate);
    }

    /**
     * Clears every dot and then marks one. index must lie between 0 and the box count minus one,
     * for example 0..2 for three boxes.
     */
    private void updateIndicator(int index) {
        for (CardView cardView : indicatorViews) {
            cardView.setBackgroundResource(R.drawable.dot_unred);
        }
        indicatorViews[index].setBackgroundResource(R.drawable.dot_red);
    }

    /**
     * Sends two independent requests. The home data drives the pagers, dots, price and marquee,
     * and the user record fills the two counters at the top.
     */
    private void loadHomeData() {
        HomeDataProvider.loadHomeData(new TipCallBack<HomeDataInfo>() {
            @Override
            public void onSuccess(HomeDataInfo data) throws Throwable {
                dataLoaded = true;
                boxList = data.getBoxList();
                topAdapter.setBoxes(boxList);
                bottomAdapter.setBoxes(boxList);
                // Sized to this load's boxes so that updateIndicator indexes match the adapter
                // positions.
                indicatorViews= new CardView[boxList.size()];
                // A load that answers after another one replaces its dots.
                indicatorContainer.removeAllViews();

                for (int idx =0; idx <boxList.size(); idx ++) {
                    // Inflated without a parent, so the size and margin come from the params
                    // below: an 8dp square with a 10dp gap on its left.
                    CardView indicator = (CardView) getLayoutInflater().inflate(R.layout.indicator_view, null);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DensityUtils.dp2px(8.0F), DensityUtils.dp2px(8.0F));
                    ll.leftMargin = DensityUtils.dp2px(10.0F);
                    indicatorContainer.addView(indicator, ll);
                    indicatorViews[idx] = indicator;
                }
                // The price starts at the first box, as currentIndex does before the delayed
                // scroll.
                binding.boxPrice.setText("￥" + boxList.get(0).getPrice() + "元/个");
                // Start rotation animation
                startRotateAnimation(binding.handBtn);
                // Runs after the adapters and dots exist, because its delayed task reads both.
                scheduleInitialScroll();
                startMarquee();
            }
        });
        HomeDataProvider.loadUser(new TipCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean data) throws Throwable {
                // Each number is converted to text before it is shown in the two top labels.
                binding.topIconTwo.setText(data.getIntegration() + "");
                binding.topIconOne.setText(data.getBoxNum() + "");
            }
        });
    }

    /**
     * After 500 ms, and only when there are at least two boxes, moves everything to the second
     * box. With three boxes, both pagers slide from index 0 to 1 and the second dot lights; with
     * one box nothing moves.
     */
    private void scheduleInitialScroll() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indicatorViews.length > 1) {
                    currentIndex = 1;
                    topRecyclerView.smoothScrollToPosition(currentIndex);  // smooth scroll animation
                    bottomRecyclerView.smoothScrollToPosition(currentIndex);  // smooth scroll animation
                    updateIndicator(currentIndex);
                    bottomAdapter.setSelectedPosition(currentIndex);
                    binding.boxPrice.setText("￥" + boxList.get(currentIndex).getPrice() + "元/个");
                }
            }
        }, 500);
    }


    /**
     * selectedBox is captured when the dialog opens. The dialog and the payment extras use that
     * box even if the pager moves afterwards. Until the boxes have loaded there is nothing to buy.
     */
    private void openBox() {
        if (canOpen) {
            if (boxList == null) {
                return;
            }
            new UmEventStatistics(getContext(), UmStatisticsEvevtType.ClickBackBtn);
            selectedBox = boxList.get(currentIndex);
            // 显示支付和购买dialog
            showBuyDialog();
        } else {
            // With the checkbox cleared, the open button leads to TryFragment instead of the buy
            // dialog.
            openPage(TryFragment.class);
        }
    }

    /**
     * Shows the dialog for selectedBox. When the user buys, the chosen count, a product type of 1
     * and selectedBox serialized with toJson are passed to WXPayEntryActivity.
     */
    private void showBuyDialog() {
        BuyDialog buyDialog = new BuyDialog(getContext(), selectedBox);
        // Taps outside the dialog do not dismiss it.
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setClickListener(new BuyDialog.OnClickListener() {
            @Override
            public void onBuy(int buyNum) {
                Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                intent.putExtra("buy_num", buyNum);
                intent.putExtra("productType", 1);
                intent.putExtra("boxInfo", toJson(selectedBox));
                startActivity(intent);
            }
        });
        buyDialog.show();
    }

    /**
     * Builds marquee lines from the goods of one randomly chosen box. Each label is taken from
     * levelNameList by the goods level, so levels must lie in 0..5.
     */
    private void startMarquee() {
        String names="常规,史诗,传说,稀有,尊贵,常规";
        String[] levelNameList = names.split(",");

        // One box is picked at random and its full details are fetched. The marquee is set up only
        // when that request succeeds.
        int idx = RandomUtils.randomInt(boxList.size() -1);
        BoxInfo boxInfo = boxList.get(idx);
        HomeDataProvider.loadBoxInfo(boxInfo.getBoxId(), new TipCallBack<BoxInfo>() {
            @Override
            public void onSuccess(BoxInfo data) throws Throwable{
                List<GoodsInfo> goods = data.getProductList();
                for (GoodsInfo goodsInfo : goods) {
                    // Random numbers below 1000 are multiplied by ten, for example 42 becomes 420,
                    // and the result is appended after the masked prefix.
                    int num = RandomUtils.randomInt(9999);
                    if (num < 1000) {
                        num = num * 10;
                    }
                    // The fetched goods are renamed in place before the same list is handed to the
                    // marquee.
                    goodsInfo.setName("13*****" + num + "购买" + levelNameList[goodsInfo.getLevel()]);
                }
                MarqueeFactory<ConstraintLayout, GoodsInfo> marqueeFactory = new MyMarqueeFactory(getContext());
                binding.marqueeView.setMarqueeFactory(marqueeFactory);
                binding.marqueeView.startFlipping();
                marqueeFactory.setData(goods);
            }
        });
    }

    /**
     * Reloads only while no home load has succeeded. Tapping the scroll view calls it, so after a
     * failed load the user can retry.
     */
    public void refreshData() {
        if (!dataLoaded) {
            loadHomeData();
        }
    }

    /**
     * SingleClick suppresses rapid repeat clicks on every view routed through this handler.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The rule button and the play-info button open the same help page.
        switch (v.getId()) {
            case R.id.checkbox_btn:
                toggleCheckbox(v);
                break;
            case R.id.view_rule_btn:
                Utils.openUrl(getActivity(), "http://boxshop.example/protocal/help.html");
                break;
            case R.id.play_info:
                Utils.openUrl(getActivity(), "http://boxshop.example/protocal/help.html");
                break;
            case R.id.btn_left:
                openPage(TryFragment.class);
                break;
            case R.id.btn_right:
                openPage(GoodsListFragment.class);
                break;
            case R.id.open_box_btn:
                openBox();
                break;
            case R.id.scrollView:
                refreshData();
                break;
        }
    }


    /**
     * Runs against views and adapters made in initViews; the card listener below needs topAdapter
     * to exist already.
     */
    @Override
    protected void initListeners() {
        binding.checkboxBtn.setOnClickListener(this);
        // Tapping a card opens its detail page with the box id. ClickUtil can reject the tap, in
        // which case nothing opens.
        topAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!ClickUtil.isClickAllowed()){
                    return;
                }
                openPage(BoxDetailFragment.class, "boxId", boxList.get(position).getBoxId());
            }
        });
        binding.viewRuleBtn.setOnClickListener(this);
        binding.playInfo.setOnClickListener(this);
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
        binding.openBoxBtn.setOnClickListener(this);
        binding.scrollView.setOnClickListener(this);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

}
