/*
 * Lists orders requested with type 3 (completed) in pages, with pull-to-refresh and load-more.
 * initViews builds the layout manager and the single row adapter, gets an OrderListViewModel
 * scoped to this fragment and calls refreshData; that clears the rows, sets page 1 and requests
 * the first page. onLoadMore raises viewModel.page, requests that page and appends its rows,
 * lowering the page again if the request fails. A row tap shows the order in an OrderDetailDialog,
 * and a cover tap opens the product detail page.
 */
package com.sylelin.qb.fragment.trending;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.entity.OrderListBean;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.sylelin.qb.databinding.DoneOrderFragmentBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.utils.XToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DoneOrderFragment extends BaseFragment<DoneOrderFragmentBinding> {
    /**
     * Must exist before initAdapter runs, because the DelegateAdapter is built on it.
     */
    VirtualLayoutManager layoutManager;
    /**
     * Holds the page number shared by refresh and load-more; it is null until initViews sets it.
     */
    private OrderListViewModel viewModel;
    /**
     * Emptied by refreshData and filled by append in both request callbacks.
     */
    private SimpleDelegateAdapter<BoxOrderModel> adapter;
    /**
     * New formatter per call, in the default locale and time zone; it throws on a null date.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }
    /**
     * Setting page here repeats what refreshData does next.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新逻辑
        viewModel.page=1;
        refreshData();
        // Stops the spinner at once instead of after the answer; the loadOrders callbacks finish
        // it again later.
        refreshLayout.finishRefresh(); // 完成刷新
    }

    /**
     * The page is incremented before the request and is put back if onError runs.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多逻辑
        viewModel.page++;
        TipCallBack<OrderListBean> callBack = new TipCallBack<OrderListBean>() {

            @Override
            public void onError(ApiException error) {
                // Undoes the raise made before the request, e.g. 4 → 5 fails → 4, so a retry asks
                // for 5 again.
                viewModel.page--;
                binding.refreshLayout.finishLoadMore();
                error.printStackTrace();
            }

            @Override
            public void onSuccess(OrderListBean result) throws Throwable {
                // Runs on both branches, so the footer never stays spinning after a successful
                // answer.
                binding.refreshLayout.finishLoadMore();
                List<BoxOrderModel> orders=result.getList();
                // On an empty page the number is not lowered, so a further pull skips past it,
                // e.g. page 5 empty → next pull asks 6.
                if(orders!=null&&orders.size()>0){
                    adapter.append(orders);
                }else {
                    XToastUtils.toast("没有更多数据");
                }
            }


        };
        int type=3;//已完成type
        // Both requests in this file use type 3, so later pages continue the same list.
        viewModel.loadOrders(type,callBack);
    }

    /**
     * Requests the page now in viewModel.page and appends its rows, so it expects refreshData to
     * have cleared the adapter and set page 1.
     */
    public void loadOrders(){
        TipCallBack<OrderListBean> callBack = new TipCallBack<OrderListBean>() {

            @Override
            public void onError(ApiException error) {
                error.printStackTrace();
                // The list and no-data views are not changed on failure.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(OrderListBean result) throws Throwable {
                binding.refreshLayout.finishRefresh();
                List<BoxOrderModel> orders=result.getList();
                // When the first page is empty or null, the list is hidden and noDataTv is shown;
                // rows show the list again.
                if(orders!=null&&orders.size()>0){
                    // Appending yields the first page alone only because the adapter was just
                    // cleared.
                    adapter.append(orders);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataTv.setVisibility(View.GONE);
                }else {
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.noDataTv.setVisibility(View.VISIBLE);
                }
            }


        };
        int type=3;//已完成type
        viewModel.loadOrders(type,callBack);
    }
    public void refreshData(){
        // Clearing first stops a refresh from showing old rows followed by the same rows again.
        adapter.clear();
        viewModel.page=1;
        loadOrders();
    }
    public void  initAdapter(){
        // 创建单列的GridLayoutHelper
        GridLayoutHelper gridHelper = new GridLayoutHelper(1);
        // Single column, 16 of top padding, no vertical or horizontal gaps.
        gridHelper.setPadding(0, 16, 0, 0);
        gridHelper.setVGap(0);
        gridHelper.setHGap(0);
        // Each row is one BoxOrderModel in order_list_item_cell; a null model leaves the inflated
        // row unbound.
        adapter = new SimpleDelegateAdapter<BoxOrderModel>(R.layout.order_list_item_cell, gridHelper) {
            // 打开商品详情
            private void openProductDetail(BoxOrderModel product, View view) {
                openPage(ProductDetailFragment.class, "productId", product.getProductId());
            }

            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, BoxOrderModel model) {
                if(model!=null){
                    // Example: orderSn "B7" and id 5 show as "订单号：B7#5".
                    holder.text(R.id.order_no_tv,"订单号："+model.getOrderSn()+"#"+model.getId());
                    // Tapping the row opens the order's detail sheet.
                    holder.itemView.setOnClickListener(v -> new OrderDetailDialog(getContext()).show(model));
                    holder.image(R.id.cover_icon,model.getProductPic());
                    holder.findViewById(R.id.cover_icon).setOnClickListener(view -> {
                        openProductDetail(model, view);
                    });
                    holder.text(R.id.order_title,model.getProductName());
                    Button sendGoodsNowBt=holder.getButton(R.id.send_goods_now_bt);
                    Button recoveryGoodsNowBt=holder.getButton(R.id.recovery_goods_now_bt);
                    TextView orderStateTv=holder.getTextView(R.id.state_tv);

                    // The status is fixed text for this type 3 list and is not read from the
                    // model.
                    orderStateTv.setText("已完成");
                    // The send button keeps its space while hidden; the second button is removed
                    // from the layout.
                    sendGoodsNowBt.setVisibility(View.INVISIBLE);
                    recoveryGoodsNowBt.setVisibility(View.GONE);
                    // Throws if the order has no create time.
                    holder.text(R.id.time_tv, formatDate(model.getCreateTime()));
                    // Example: price 12 gives "￥12", length 3; the ￥ at index 0 is 13dp and
                    // indexes 1 to 3 are 24dp.
                    String text ="￥"+ model.getProductPrice();

                    // 创建一个 SpannableString 对象，并将字符串添加到其中
                    Spannable spannableString = new SpannableString(text);

                    // 获取前缀位置和字符串长度
                    int prefixStart = 0;
                    // The prefix is exactly the one ￥ char added above.
                    int prefixEnd = 1;
                    int textLength = text.length();

                    // 设置 prefix 字体大小为 13dp
                    spannableString.setSpan(new AbsoluteSizeSpan(13, true), prefixStart, prefixEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    // 设置其他部分字体大小为 24dp
                    spannableString.setSpan(new AbsoluteSizeSpan(24, true), prefixEnd, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    holder.text(R.id.price_tv, spannableString);
                }

            }
        };

        // Wraps the row adapter for the virtual layout manager; it is the only sub-adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(adapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        // 初始化 Refresh 和 LoadMore 监听器
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Listeners are set once the adapter exists; initViews creates the view model just after
        // this call returns.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
    @Override
    protected @NonNull DoneOrderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container here; the fragment adds the returned root view.
        return DoneOrderFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // This fragment supplies no title bar.
        return null;
    }

    @Override
    protected void initViews() {
        // 初始化 VirtualLayoutManager
        layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        initAdapter();
        // Scoped to this fragment, so its page is not shared with other order list fragments.
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        refreshData();
    }

}
