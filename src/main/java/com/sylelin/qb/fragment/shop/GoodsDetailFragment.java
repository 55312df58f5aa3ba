/*
 * Shows one blind box's detail page as a single vertical list built from stacked delegate
 * adapters: a banner head, a sideways auto-scrolling product strip, a title row, a two-column grid
 * of other boxes and a footer. initViews builds the adapters and then posts initArgs, which reads
 * the box id from the activity's intent and starts two requests whose callbacks fill the prices,
 * banner, product strip and grid. The fields bannerLayout and recyclerView are set only when their
 * rows bind, so the callbacks and the scroll runnable depend on that binding having happened. The
 * buy buttons open a pay dialog whose confirmed choice goes to the pay activity, and the scroll
 * runnable is posted in onResume and removed in onStop and onDestroy.
 */
package com.sylelin.qb.fragment.shop;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.banner.GoodsDetailBannerAdapter;
import com.sylelin.qb.adapter.banner.RecyAdapter;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxInfoList;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.NoTipCallBack;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentGoodsDetailBinding;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.XToastUtils;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 盲盒详情
 */
@Page(anim = CoreAnim.none)
public class GoodsDetailFragment extends BaseFragment<FragmentGoodsDetailBinding> {

    /**
     * Created on each successful box load from its product list, then set on bannerLayout.
     */
    private GoodsDetailBannerAdapter bannerAdapter;
    /**
     * Assigned when the head row binds; null until that row is bound.
     */
    private BannerLayout bannerLayout;
    /**
     * The product strip's inner list, assigned when the swipe row binds; while it is null the
     * scroll runnable only reposts itself without scrolling.
     */
    private RecyclerView recyclerView;
    /**
     * Horizontal manager for the inner product list; the scroll runnable reads the first visible
     * item from it.
     */
    private LinearLayoutManager linearLayoutManager;

    private RecyAdapter productAdapter;
    private SimpleDelegateAdapter<BoxInfo> boxAdapter;
    private SingleDelegateAdapter swipeAdapter;
    /**
     * The same handler and runnable are used by onResume, onStop and onDestroy to start and remove
     * the scrolling chain.
     */
    private Handler handler = new Handler();
    /**
     * Last first-visible product position above 0 seen by the scroll runnable.
     */
    private int lastVisiblePosition = 0;

    /**
     * Null until loadBoxInfo succeeds; the buy buttons, the goods dialog and startPay read it.
     */
    private BoxInfo boxInfo;

    /**
     * 0 means no id; initArgs replaces it with the intent's long extra.
     */
    private Long boxId = 0L;
    /**
     * 自动滚动相关变量
     */
    int ticks = 10000;
    /**
     * While ticks is non-negative, each run scrolls the strip 5 pixels toward later items and
     * reposts itself after 10 ms, about 500 pixels a second; ticks starts at 10000 and only grows
     * here.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (ticks >= 0) {
                ++ticks;
                if (recyclerView == null) {
                    handler.postDelayed(scrollRunnable, 10);
                    return;
                }

                //水平滚动
                recyclerView.scrollBy(5, 0);
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Only positions above 0 are recorded, so the first item never becomes
                // lastVisiblePosition.
                if (firstVisiblePosition != lastVisiblePosition && firstVisiblePosition > 0) {
                    lastVisiblePosition = firstVisiblePosition;
                }
                handler.postDelayed(scrollRunnable, 10);
                return;
            }
            // Reached only when ticks is negative: the chain ends and handler is cleared.
            handler.removeCallbacks(scrollRunnable);
            handler = null;
        }
    };

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    private void loadData() {
        // Loads the box shown on this page; success stores it and fills the prices, banner and
        // product strip.
        HomeDataProvider.loadBoxInfo(boxId, new TipCallBack<BoxInfo>() {
            @Override
            public void onSuccess(BoxInfo info) throws Throwable {
                boxInfo = info;
                // Prices show rounded to whole units, half up: a price of 9.50 shows 10 for one
                // box, and five times it, 47.50, shows 48.
                binding.onePrice.setText(boxInfo.getPrice().setScale(0, RoundingMode.HALF_UP).toString());
                binding.fivePrice.setText(boxInfo.getPrice().multiply(new BigDecimal("5")).setScale(0, RoundingMode.HALF_UP).toString());
                // Without a product list the prices still show, but the banner and strip are left
                // unchanged.
                if (info.getProductList() == null) return;
                bannerAdapter = new GoodsDetailBannerAdapter(info.getProductList());
                // bannerLayout is set when the head row binds; the request starts after the list's
                // first layout, so the row is bound before the response arrives.
                bannerLayout.setAdapter(bannerAdapter);

                // The strip's adapter already exists and is attached when its row binds, so only
                // its data is replaced.
                productAdapter.replaceGoods(info.getProductList());
            }
        });

        // Always requests page 1 of the box list for the grid, without using boxId.
        HomeDataProvider.loadBoxList(1, new NoTipCallBack<BoxInfoList>() {
            @Override
            public void onSuccess(BoxInfoList boxInfoList) throws Throwable {
                // Replaces rather than appends, so a repeated load still leaves one page of boxes.
                boxAdapter.replace(boxInfoList.getList());
            }
        });
    }

    @Override
    @NonNull
    @NotNull
    protected FragmentGoodsDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGoodsDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // VirtualLayoutManager lets the DelegateAdapter give each sub-adapter its own layout
        // helper within one list.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);


        // Back starts MainActivity with a plain intent rather than popping this page.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
        binding.tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTry();
            }
        });
        binding.leftBtnWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No box info yet (still loading, missing id or failed load): nothing to buy.
                if (boxInfo == null) return;
                // The dialog is shown for one box; its confirm callback passes the chosen pay type
                // to startPay for a single box.
                BoxPayDialog dialog = new BoxPayDialog(getActivity());
                dialog.setConfirmListener(new BoxPayDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int type) {
                        startPay(type, false);
                    }
                });
                dialog.show(boxInfo, 1);
            }
        });
        binding.rightBtnWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxInfo == null) return;
                // Same flow as the left button, for five boxes.
                BoxPayDialog dialog = new BoxPayDialog(getActivity());
                dialog.setConfirmListener(new BoxPayDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int type) {
                        startPay(type, true);
                    }
                });
                dialog.show(boxInfo, 5);

            }
        });

        SingleDelegateAdapter headAdapter = new SingleDelegateAdapter(R.layout.goods_detail_head_view_banner) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                // The head layout's root view is the BannerLayout itself; keeping it lets the
                // box-info callback attach the banner adapter later.
                bannerLayout = (BannerLayout) holder.itemView;
            }
        };

        // Horizontal so the product strip scrolls sideways; the scroll runnable reads positions
        // from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // 设置水平滚动产品列表
        productAdapter = new RecyAdapter(getActivity(), new ArrayList<>());
        swipeAdapter = new SingleDelegateAdapter(R.layout.include_goods_detail_swipe_view_banner) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                // Once recyclerView is assigned here, the scroll runnable starts moving the strip.
                recyclerView = holder.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(productAdapter);

                //查看盲盒产品点击事件
                holder.findViewById(R.id.show_box_goods_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBoxGoodsDialog();
                    }
                });
            }
        };

        SingleDelegateAdapter titleAdapter = new SingleDelegateAdapter(R.layout.adapter_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            }
        };


        // Two columns, 16 pixels of top padding and 5 pixels between rows.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setPadding(0, 16, 0, 0);
        layoutHelper.setVGap(5);
        layoutHelper.setHGap(0);

        boxAdapter = new SimpleDelegateAdapter<BoxInfo>(R.layout.adapter_goods_card_view_list_item, layoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, BoxInfo model) {
                if (model != null) {
                    holder.text(R.id.tv_goods_title, model.getName());
                    holder.text(R.id.tv_goods_price, "￥" + model.getPrice());
                    holder.text(R.id.tv_goods_open_num, model.getSale() + "+打开");
                    holder.image(R.id.iv_goods_image, model.getPic());
                    // A card opens another detail page for that box through openGoodsDetail.
                    holder.click(R.id.card_view, v -> onCardClick(model, v));
                }
            }

            private void onCardClick(BoxInfo model, View view) {
                openGoodsDetail(model.getBoxId());
            }
        };

        SingleDelegateAdapter footerAdapter = new SingleDelegateAdapter(R.layout.adapter_nomore_item) {
            @Override
            public void onBindViewHolder(@NonNull @NotNull RecyclerViewHolder holder, int position) {

            }
        };

        // Sub-adapters show top to bottom in the order added: head banner, product strip, title,
        // box grid, footer.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(swipeAdapter);
        delegateAdapter.addAdapter(titleAdapter);
        delegateAdapter.addAdapter(boxAdapter);
        delegateAdapter.addAdapter(footerAdapter);

        binding.recyclerView.setAdapter(delegateAdapter);

        // Runs last so productAdapter and boxAdapter exist before any response callback uses them,
        // and after the list's first layout, so the head row has set bannerLayout.
        binding.recyclerView.post(this::initArgs);
    }

    /**
     * Requires boxInfo to be loaded, since it is sent as JSON. Same extras as NewBoxFragment: the
     * pay page submits at once ("from" = "dialog") with the chosen pay type and 5 or 1 boxes.
     */
    private void startPay(int payType, Boolean isFive) {
        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
        intent.putExtra("boxInfo", toJson(boxInfo));
        // isFive must not be null, since it is unboxed here.
        intent.putExtra("buy_num", isFive ? 5 : 1);
        intent.putExtra("payType", payType);
        intent.putExtra("productType", 1);
        intent.putExtra("from", "dialog");
        startActivity(intent);
    }

    private void showBoxGoodsDialog() {
        // Does nothing until the box info has loaded.
        if (boxInfo == null) return;
        BoxGoodsDialog dialog = new BoxGoodsDialog(getActivity());
        dialog.show(boxInfo);
    }

    /**
     * Starts a new GoodsDetailActivity with the id as a long extra under boxId, the same key and
     * type that initArgs reads with getLongExtra.
     */
    void openGoodsDetail(Long boxId) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("boxId", boxId);
        startActivity(intent);
    }

    /**
     * Reads boxId from the hosting activity's intent, not from page arguments; a missing extra
     * gives 0, which shows the error toast and loads nothing, so boxInfo stays null and the buy
     * buttons do nothing.
     */
    public void initArgs() {
        boxId = getActivity().getIntent().getLongExtra("boxId", 0);
        if (boxId == 0) {
            XToastUtils.toast("参数错误");
            return;
        }
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is null only after the runnable's stop branch has run.
        if (null != handler) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onStop, so scrolling runs only while the page is visible. A
        // resume without a stop (only paused) keeps one chain: the running one is removed first.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 8);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(scrollRunnable);
    }

    public void openTry() {
        // Passes the current boxId, which is still 0 if initArgs has not run or found no id.
        openPage(TryFragment.class, "boxId", boxId);
    }
}
