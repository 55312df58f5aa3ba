/*
 * Shows the mall home screen as one RecyclerView made of four stacked sections: a banner, a
 * four-column subject grid, a title row and a two-column product grid. initViews builds these
 * sections with vlayout delegate adapters. initListeners starts an automatic refresh whose handler
 * calls loadData. loadData fetches the home data, caches the points multiple that product rows
 * read when they are bound, attaches a new banner adapter to the banner view captured by the head
 * row, and replaces the subject and product lists. Tapping a subject opens GridItemFragment, and
 * tapping a product opens ProductDetailFragment.
 */
package com.sylelin.qb.fragment.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.banner.MallBannerAdapter;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BannerInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.MallHomeDataInfo;
import com.sylelin.qb.adapter.entity.SubjectInfo;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentMallBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.news.GridItemFragment;
import com.sylelin.qb.provider.MallDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.utils.XToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;

@Page
public class MallFragment extends BaseFragment<FragmentMallBinding> implements View.OnClickListener {

    MallBannerAdapter bannerAdapter;
    SimpleDelegateAdapter<SubjectInfo> subjectAdapter;
    SimpleDelegateAdapter<GoodsInfo> productAdapter;

    /**
     * Captured when the head row is bound. loadData's success handler sets the banner adapter on
     * it, so that path relies on the head row having been bound first.
     */
    BannerLayout bannerLayout;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentMallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMallBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenMallActivity);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
        // Caps this pool at 10 recycled views for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);

        // Head row: a single item whose only work on bind is to hand its banner view to the
        // bannerLayout field.
        SingleDelegateAdapter headAdapter = new SingleDelegateAdapter(R.layout.include_head_view_banner) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                bannerLayout = holder.findViewById(R.id.sib_simple_usage);
            }
        };

        GridLayoutHelper subjectGrid = new GridLayoutHelper(4);
        subjectGrid.setPadding(0, 0, 0, 0);
        subjectGrid.setVGap(0);
        subjectGrid.setHGap(0);
        // Four equal columns with no padding or gaps. Each cell shows one subject's image, cropped
        // to a circle, and its title.
        subjectAdapter = new SimpleDelegateAdapter<SubjectInfo>(R.layout.adapter_mall_grid_item, subjectGrid) {

            private void openSubject(SubjectInfo subjectInfo, View view) {
                // Opens only when ClickUtil.isClickAllowed() returns true. The subject travels as
                // a JSON string under the key "subjectInfo", which GridItemFragment.initData
                // parses back into a SubjectInfo.
                if (ClickUtil.isClickAllowed()) {
                    // 将subjectInfo传递给GridItemFragment
                    openPage(GridItemFragment.class, "subjectInfo", toJson(subjectInfo));
                }
            }

            @Override
            protected void bindItem(@NonNull @NotNull RecyclerViewHolder holder, int position, SubjectInfo item) {
                if (item != null) {
                    RadiusImageView riv = holder.findViewById(R.id.riv_item);
                    riv.setCircle(true);
                    ImageLoader.get().loadImage(riv, item.getPic());
                    // 设置名
                    holder.text(R.id.tv_title, item.getTitle());
                    // 点击item
                    holder.click(R.id.ll_container, v -> {
                        openSubject(item, v);
                    });
                }
            }
        };

        // 广告标题
        SingleDelegateAdapter titleAdapter = new SingleDelegateAdapter(R.layout.adapter_mall_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            }
        };

        // Two columns with a top padding of 16 and a vertical gap of 10 between rows.
        GridLayoutHelper productsGrid = new GridLayoutHelper(2);
        productsGrid.setPadding(0, 16, 0, 0);
        productsGrid.setVGap(10);
        productsGrid.setHGap(0);

        productAdapter = new SimpleDelegateAdapter<GoodsInfo>(R.layout.adapter_mall_product_item, productsGrid) {
            private void openProduct(GoodsInfo goodsInfo, View view) {
                if (ClickUtil.isClickAllowed()) {
                    // The detail page receives only the product id, under the key "productId".
                    openPage(ProductDetailFragment.class, "productId", goodsInfo.getId());
                }
            }

            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, GoodsInfo item) {
                if (item != null) {
                    // Read at bind time, after loadData has cached the multiple that came with these
                    // products. The value goes in as text, so the BigDecimal keeps the digits that
                    // text shows.
                    BigDecimal integrationMultiple = new BigDecimal("" + TokenUtils.getIntegrationMultiple());
                    // 设置名
                    holder.text(R.id.tv_goods_title, item.getName());
                    // Both numbers are cut to whole units with RoundingMode.DOWN and are never
                    // rounded up. For example, a price of 12.80 shows as 12. With a multiple of
                    // 100, the points line shows 12.80 × 100 = 1280.00, cut to 1280. Each number
                    // follows the full-width currency sign.
                    holder.text(R.id.tv_goods_price, "\uffe5" + item.getPrice().setScale(0, RoundingMode.DOWN));
                    holder.text(R.id.tv_goods_points, "\uffe5" + item.getPrice().multiply(integrationMultiple).setScale(0, RoundingMode.DOWN));
                    holder.image(R.id.iv_goods_image, item.getPic());
                    // 点击事件
                    holder.click(R.id.card_view, v -> {
                        openProduct(item, v);
                    });
                }
            }
        };

        // Sections appear top to bottom in the order they are added: banner, subjects, title,
        // products.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(subjectAdapter);
        delegateAdapter.addAdapter(titleAdapter);
        delegateAdapter.addAdapter(productAdapter);

        binding.recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListeners() {
        // autoRefresh below fires this listener, so the first load also goes through refresh and
        // loadData.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            refresh(layout);
        });
        // This screen has no paging, so load-more only shows the no-more toast and closes the
        // footer at once.
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            XToastUtils.toast("没有更多了");
            layout.finishLoadMore();
        });
        // 自动刷新
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * On success this caches the points multiple, builds a new banner adapter, replaces the
     * subjects and the hot products.
     */
    private void loadData() {
        MallDataProvider.loadMallHome(new TipCallBack<MallHomeDataInfo>() {
            @Override
            public void onSuccess(MallHomeDataInfo mallHomeDataInfo) throws Throwable {
                // 缓存积分倍率
                TokenUtils.setIntegrationMultiple(mallHomeDataInfo.getIntegrationMultiple());
                // banner数据
                bannerAdapter = new MallBannerAdapter(mallHomeDataInfo.getAdvertiseList());
                // Each successful load builds a fresh banner adapter instead of updating the old
                // one.
                bannerLayout.setAdapter(bannerAdapter);
                // A banner opens only when its URL is non-null and starts with "http", which also
                // covers "https". Any other URL does nothing on tap.
                bannerAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<BannerInfo>() {
                    @Override
                    public void onItemClick(View itemView, BannerInfo data, int position) {
                        if (data.getUrl() != null && data.getUrl().startsWith("http")) {
                            Utils.openUrl(getContext(), data.getUrl());
                        }
                    }
                });
                // 分类
                subjectAdapter.replace(mallHomeDataInfo.getSubjectList());
                // 热门商品
                productAdapter.replace(mallHomeDataInfo.getHotProductList());
            }
        });
    }

    /**
     * The refresh indicator closes right after the request is sent. The lists change later, when
     * onSuccess runs.
     */
    private void refresh(RefreshLayout refreshLayout) {
        loadData();
        refreshLayout.finishRefresh();
    }
}
