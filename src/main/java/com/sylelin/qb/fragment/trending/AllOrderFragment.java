/*
 * Shows a paged list of orders requested with type 2 (shipped), with pull-to-refresh and
 * load-more. initViews sets the layout manager, builds the row adapter and refresh listeners, gets
 * a view model scoped to this fragment, then calls refreshData, which empties the rows, sets
 * viewModel.page to 1 and asks for the first page. Load-more raises viewModel.page before asking
 * for the next page and appends whatever comes back. viewModel.page is the only paging state the
 * fragment keeps between calls. Tapping a row opens an OrderDetailDialog, and tapping its cover
 * opens the product page.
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
import com.sylelin.qb.databinding.AllOrderFragmentBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.utils.XToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AllOrderFragment extends BaseFragment<AllOrderFragmentBinding> {
    /**
     * Created in initViews before initAdapter, which hands it to the DelegateAdapter, so it must
     * be set first.
     */
    VirtualLayoutManager layoutManager;
    /**
     * Fetched in initViews after initAdapter; refreshData and both load paths read and write its
     * page field.
     */
    private OrderListViewModel viewModel;
    /**
     * The only sub-adapter of the list; refreshData clears it, and both request callbacks append
     * to it.
     */
    private SimpleDelegateAdapter<BoxOrderModel> adapter;

    /**
     * Builds a new formatter on each call, using the device's default locale and time zone; a null
     * date makes format throw.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Sets page to 1, although refreshData sets it again before the request.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新逻辑
        viewModel.page = 1;
        refreshData();
        // Runs as soon as the request is started, so the spinner stops without waiting for the
        // answer; the loadOrders callbacks call finishRefresh again when the answer arrives.
        refreshLayout.finishRefresh(); // 完成刷新
    }

    /**
     * The page number goes up before the request is sent, and onError puts it back.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多逻辑
        viewModel.page++;
        // Callback for one next-page request; it owns the footer state and the page rollback.
        TipCallBack<OrderListBean> callBack = new TipCallBack<OrderListBean>() {

            @Override
            public void onError(ApiException error) {
                // Example: page goes 2 → 3 and the request fails, so it returns to 2, and the next
                // pull asks for page 3 again.
                viewModel.page--;
                binding.refreshLayout.finishLoadMore();
                error.printStackTrace();
            }

            @Override
            public void onSuccess(OrderListBean result) throws Throwable {
                // Called before the rows are checked, so the footer stops on both the data branch
                // and the empty branch.
                binding.refreshLayout.finishLoadMore();
                List<BoxOrderModel> orders = result.getList();
                // An empty page keeps the raised page number. With page 2 → 3 and page 3 empty,
                // the next pull asks for page 4.
                if (orders != null && orders.size() > 0) {
                    // Adds the rows after the existing ones; no check is made for rows already
                    // present.
                    adapter.append(orders);
                } else {
                    XToastUtils.toast("没有更多数据");
                }
            }


        };
        int type = 2;//已发货type
        // Uses the same type as loadOrders, so first and later pages come from one order list.
        viewModel.loadOrders(type, callBack);
    }

    /**
     * Asks for whatever page viewModel.page holds and appends the result. It does not clear the
     * rows itself, so refreshData clears them and resets the page before calling it.
     */
    public void loadOrders() {
        TipCallBack<OrderListBean> callBack = new TipCallBack<OrderListBean>() {

            @Override
            public void onError(ApiException error) {
                // Only stops the spinner; the list and no-data views keep their current
                // visibility.
                binding.refreshLayout.finishRefresh();
                error.printStackTrace();
            }

            @Override
            public void onSuccess(OrderListBean result) throws Throwable {
                binding.refreshLayout.finishRefresh();
                List<BoxOrderModel> orders = result.getList();
                // An empty or null first page hides the list and shows the no-data text instead;
                // rows show the list again.
                if (orders != null && orders.size() > 0) {
                    // Appends rather than replaces; this gives a fresh list only because
                    // refreshData cleared the adapter first.
                    adapter.append(orders);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataTv.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.noDataTv.setVisibility(View.VISIBLE);
                }

            }


        };
        int type = 2;//已发货type
        viewModel.loadOrders(type, callBack);
    }

    public void refreshData() {
        // Clears before the request is sent, so the old rows are gone before the first page is
        // appended; without it a refresh would duplicate rows.
        adapter.clear();
        viewModel.page = 1;
        loadOrders();
    }

    /**
     * Needs binding and layoutManager to be ready; initViews calls it after creating the layout
     * manager.
     */
    public void initAdapter() {
        // 创建单列的GridLayoutHelper
        GridLayoutHelper gridHelper = new GridLayoutHelper(1);
        // One column with 16 of top padding and no gaps between rows.
        gridHelper.setPadding(0, 16, 0, 0);
        gridHelper.setVGap(0);
        gridHelper.setHGap(0);

        // Every row binds one BoxOrderModel from order_list_item_cell; rows with a null model are
        // left as inflated.
        adapter = new SimpleDelegateAdapter<BoxOrderModel>(R.layout.order_list_item_cell, gridHelper) {
            // 打开商品详情
            private void openProductDetail(BoxOrderModel product, View view) {
                openPage(ProductDetailFragment.class, "productId", product.getProductId());
            }

            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, BoxOrderModel model) {
                if (model != null) {
                    // Example: orderSn "A1" and id 42 give "订单号：A1#42".
                    holder.text(R.id.order_no_tv, "订单号：" + model.getOrderSn()+"#"+model.getId());
                    // Tapping the row opens the order's detail sheet.
                    holder.itemView.setOnClickListener(v -> new OrderDetailDialog(getContext()).show(model));
                    holder.image(R.id.cover_icon, model.getProductPic());
                    holder.findViewById(R.id.cover_icon).setOnClickListener(view -> {
                        openProductDetail(model, view);
                    });
                    holder.text(R.id.order_title, model.getProductName());
                    Button sendGoodsNowBt = holder.getButton(R.id.send_goods_now_bt);
                    Button recoveryGoodsNowBt = holder.getButton(R.id.recovery_goods_now_bt);
                    TextView orderStateTv = holder.getTextView(R.id.state_tv);

                    // The status text and buttons are fixed rather than read from the model,
                    // because this list only requests type 2 orders.
                    orderStateTv.setText("已发货");
                    // INVISIBLE keeps the send button's space in the layout, while GONE removes
                    // the second button; its label is still set to 查看物流 although it stays hidden.
                    sendGoodsNowBt.setVisibility(View.INVISIBLE);
                    recoveryGoodsNowBt.setVisibility(View.GONE);
                    recoveryGoodsNowBt.setText("查看物流");
                    // A null create time makes formatDate throw.
                    holder.text(R.id.time_tv, formatDate(model.getCreateTime()));
                    // Example: price 9.9 gives "￥9.9", 4 chars; char 0 gets 13dp and chars 1 to 4
                    // get 24dp.
                    String text = "￥" + model.getProductPrice();

                    // 创建一个 SpannableString 对象，并将字符串添加到其中
                    Spannable spannableString = new SpannableString(text);

                    // 获取前缀位置和字符串长度
                    int prefixStart = 0;
                    // Covers only the single ￥ char; the rest of the string is the price.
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

        // Joins the single sub-adapter with the virtual layout manager created in initViews.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(adapter);
        binding.recyclerView.setAdapter(delegateAdapter);

        // 初始化 Refresh 和 LoadMore 监听器
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Both listeners are registered here, so they only fire after the adapter exists; the view
        // model is set right after in initViews.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected @NonNull AllOrderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the fragment machinery adds the view itself.
        return AllOrderFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // No title bar is supplied for this fragment.
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {

        // 初始化 VirtualLayoutManager
        layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        initAdapter();
        // Scoped to this fragment, so its page number is separate from any other fragment's
        // OrderListViewModel.
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        refreshData();
    }

}
