/*
 * Lists the products of one mall subject in a single-column list, with pull-to-refresh and paged
 * load-more. The subject arrives as JSON in the fragment arguments and is parsed by initData at
 * the start of initViews, before its title and id are used. A refresh resets the page counter and
 * the no-more flag, then replaces the list with page 1. Each load-more asks for the next page of
 * 10 and appends it; an empty page sets noMore, and an error steps the counter back. Tapping a
 * product's title or image opens its detail page.
 */
package com.sylelin.qb.fragment.news;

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
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.ProductInfoList;
import com.sylelin.qb.adapter.entity.SubjectInfo;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentGridItemBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.provider.MallDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page
public class GridItemFragment extends BaseFragment<FragmentGridItemBinding> {

    // 动态参数
    SubjectInfo subjectInfo;
    /**
     * Number of the last page requested, starting at 1. refreshProducts resets it, and
     * loadMoreProducts raises it before each request.
     */
    int page = 1;
    /**
     * Once set, load-more ends at once without sending a request, until a refresh clears it.
     */
    boolean noMore;
    // 数据
    SimpleDelegateAdapter<GoodsInfo> goodsAdapter;
    // 板块
    VirtualLayoutManager layoutManager;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentGridItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGridItemBinding.inflate(inflater, container, false);
    }

    /**
     * Needs a "subjectInfo" argument holding the JSON that MallFragment puts there. Every later
     * use of subjectInfo depends on this having run.
     */
    protected void initData() {
        // 获取参数
        String json = getArguments().getString("subjectInfo");
        subjectInfo = fromJson(json, SubjectInfo.class);
    }

    @Override
    protected void initViews() {
        initData();
        layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
        // Caps this pool at 4 recycled views for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 4);

        // One column, so each product takes a full row, with a gap of 5 between rows.
        GridLayoutHelper goodsGrid = new GridLayoutHelper(1);
        goodsGrid.setPadding(0, 16, 0, 0);
        goodsGrid.setVGap(5);
        goodsGrid.setHGap(0);
        goodsAdapter = new SimpleDelegateAdapter<GoodsInfo>(R.layout.box_detail_item, goodsGrid) {

            // Both this handler and onImageClick open the product only when
            // ClickUtil.isClickAllowed() returns true.
            private void onTitleClick(GoodsInfo goodsInfo, View view) {
                if (ClickUtil.isClickAllowed()) {
                    openProduct(goodsInfo);
                }
            }

            private void onImageClick(GoodsInfo goodsInfo, View view) {
                if (ClickUtil.isClickAllowed()) {
                    openProduct(goodsInfo);
                }
            }

            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, GoodsInfo item) {
                if (item != null) {
                    holder.text(R.id.tv_goods_title, item.getName());
                    // Unlike the mall grid, the price is shown as the BigDecimal's own text, with
                    // no truncation.
                    holder.text(R.id.tv_goods_price, "\uffe5" + item.getPrice());
                    holder.image(R.id.iv_goods_image, item.getPic());
                    // 等级
                    if (item.getLevel() == 1) {
                        // Levels 1 to 5 each pick their own badge drawable. Any other level sets
                        // no badge here.
                        holder.image(R.id.iv_goods_type, R.drawable.box_level_1);
                    } else if (item.getLevel() == 2) {
                        holder.image(R.id.iv_goods_type, R.drawable.box_level_2);
                    } else if (item.getLevel() == 3) {
                        holder.image(R.id.iv_goods_type, R.drawable.box_level_3);
                    } else if (item.getLevel() == 4) {
                        holder.image(R.id.iv_goods_type, R.drawable.box_level_4);
                    } else if (item.getLevel() == 5) {
                        holder.image(R.id.iv_goods_type, R.drawable.box_level_5);
                    }
                    // 点击事件
                    holder.click(R.id.tv_goods_title, v -> onTitleClick(item, v));
                    holder.click(R.id.iv_goods_image, v -> onImageClick(item, v));
                }
            }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(goodsAdapter);

        binding.recyclerView.setAdapter(delegateAdapter);
        // subjectInfo is already set here because initData ran at the top of initViews.
        binding.pageTitle.setText(subjectInfo.getTitle());

    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(view -> goBack(view));
        // autoRefresh below calls this listener, so the first page also loads through
        // refreshProducts.
        binding.refreshLayout.setOnRefreshListener(layout -> refreshProducts(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadMoreProducts(layout));
        // 自动刷新
        binding.refreshLayout.autoRefresh();
    }

    private void openProduct(GoodsInfo goodsInfo) {
        openPage(ProductDetailFragment.class, "productId", goodsInfo.getId());
    }

    private void loadProducts() {
        // Asks for the current page with 10 items and replaces the whole list. It is called only
        // from refreshProducts, so it always fetches page 1.
        MallDataProvider.loadProductList(subjectInfo.getId(), page, 10, new TipCallBack<ProductInfoList>() {
            @Override
            public void onSuccess(ProductInfoList productInfoList) throws Throwable {
                // 商品
                goodsAdapter.replace(productInfoList.getList());
            }
        });
    }

    private void goBack(View v) {
        popToBack();
    }

    private void refreshProducts(RefreshLayout refreshLayout) {
        page = 1;
        noMore = false;
        loadProducts();
        // The refresh indicator closes right after the request starts, not in the callback.
        refreshLayout.finishRefresh();
    }

    private void loadMoreProducts(RefreshLayout refreshLayout) {
        if (noMore) {
            // 没有更多数据时也要结束加载状态
            refreshLayout.finishLoadMore();
            return;
        }
        // Raised before the request, so the callback works on the new page. For example, after a
        // refresh page is 1, so the first load-more asks for page 2.
        page++;

        MallDataProvider.loadProductList(subjectInfo.getId(), page, 10, new TipCallBack<ProductInfoList>() {
            @Override
            public void onSuccess(ProductInfoList productInfoList) throws Throwable {
                // An empty page marks the end. page keeps its value, and later load-mores return
                // at once until refreshProducts clears noMore.
                if (productInfoList.getList().isEmpty()) {
                    noMore = true;
                    refreshLayout.finishLoadMore();
                } else {
                    // 商品
                    goodsAdapter.append(productInfoList.getList());
                    refreshLayout.finishLoadMore();
                }
            }

            // super.onError keeps TipCallBack's own error handling. Then the increment is undone:
            // if page 2 fails, page drops back to 1. Finally the load-more footer is closed.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The failed page is asked for again on the next load-more.
                page--;
                refreshLayout.finishLoadMore();
            }
        });
    }
}
