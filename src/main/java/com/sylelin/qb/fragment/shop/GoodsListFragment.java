/*
 * Shows a refreshable two-column grid of blind boxes with paged load more. initViews builds the
 * grid adapter and makes the first home-data request; its box list replaces the grid and resets
 * paging to page 1, and pull to refresh repeats that request. Load more asks for the next page of
 * the box list and appends it, and a page of fewer than 10 items marks the end so later load-more
 * attempts finish at once. page and noMoreData are the state shared between refresh and load more.
 */
package com.sylelin.qb.fragment.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BannerInfo;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxInfoList;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.NoTipCallBack;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentGoodsListBinding;
import com.sylelin.qb.fragment.home.BoxDetailFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

@Page(name = "盲盒", anim = CoreAnim.none)
public class GoodsListFragment extends BaseFragment<FragmentGoodsListBinding> {
    /**
     * Holds the single grid sub-adapter for the VirtualLayoutManager.
     */
    private DelegateAdapter adapter;
    private SimpleDelegateAdapter<BoxInfo> boxAdapter;
    /**
     * Advertise entries from the latest home data; bannerItems is rebuilt from them on each
     * success.
     */
    private List<BannerInfo> advertiseList;
    private List<BannerItem> bannerItems;
    /**
     * Last box-list page loaded; set to 1 after each successful home-data load.
     */
    private int page = 1;
    /**
     * Set when a page returns fewer than 10 boxes; cleared by a successful refresh.
     */
    private boolean noMoreData = false;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentGoodsListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGoodsListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    //点击返回
    private void onBackClick(View view) {
        popToBack();
    }

    //刷新数据
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadHomeData();
    }

    //加载更多数据
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the end is reached no request is made, and the indicator is told at once that there
        // is no more data.
        if (noMoreData) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is raised before the request, so with page at 1 the first load more asks for page
        // 2.
        HomeDataProvider.loadBoxList(++page, new NoTipCallBack<BoxInfoList>() {
            @Override
            public void onSuccess(BoxInfoList boxInfoList) throws Throwable {
                // A short page means the end: 7 items on page 2 are appended and set noMoreData,
                // while exactly 10 leaves load more open.
                if (boxInfoList.getList().size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    noMoreData = true;
                }
                boxAdapter.append(boxInfoList.getList());
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the load-more indicator is ended and no items change; the failed page
                // is asked for again on the next load more.
                page--;
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initViews() {
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenBoxListFragment);
        // 使用VirtualLayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Two columns, 20 pixels of side padding and 20 between columns, with no gap between rows.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);

        layoutHelper.setPadding(20, 0, 20, 0);
        layoutHelper.setVGap(0);
        layoutHelper.setHGap(20);

        boxAdapter = new SimpleDelegateAdapter<BoxInfo>(R.layout.adapter_goods_card_view_list_item, layoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, BoxInfo model) {
                if (model != null) {
                    holder.text(R.id.tv_goods_title, model.getName());
                    holder.text(R.id.tv_goods_price, "￥" + model.getPrice());
                    holder.text(R.id.tv_goods_open_num, model.getSale() + "+打开");
                    holder.image(R.id.iv_goods_image, model.getPic());
                    holder.click(R.id.card_view, v -> onCardClick(model, v));
                }
            }

            private void onCardClick(BoxInfo model, View view) {
                // Opens BoxDetailFragment as a page, passing the box id under boxId.
                openPage(BoxDetailFragment.class, "boxId", model.getBoxId());
            }
        };

        adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(boxAdapter);

        binding.recyclerView.setAdapter(adapter);

        // The first load runs here; later ones come from pull to refresh.
        loadHomeData();
    }

    protected void loadHomeData() {
        HomeDataProvider.loadHomeData(new TipCallBack<HomeDataInfo>() {
            @Override
            public void onSuccess(HomeDataInfo homeDataInfo) throws Throwable {
                // Built from scratch each time, one banner item per advertise entry with its
                // picture and name.
                bannerItems = new ArrayList<>();
                advertiseList = homeDataInfo.getAdvertiseList();
                for (BannerInfo item : advertiseList) {
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setImgUrl(item.getPic());
                    bannerItem.setTitle(item.getName());
                    bannerItems.add(bannerItem);
                }

                // Replaces the grid, so load more starts again after page 1.
                boxAdapter.replace(homeDataInfo.getBoxList());
                page = 1;
                noMoreData = false;
                // Ends the refresh indicator, here and on failure below.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs the base callback's handling first.
                super.onError(e);
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}
