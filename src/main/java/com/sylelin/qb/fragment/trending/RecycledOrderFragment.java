/*
 * Lists recycled orders in a pull-to-refresh list backed by OrderListViewModel, and both load
 * paths request status 6. initViews sets up the layout manager and adapter, gets the ViewModel and
 * loads page 1. Pulling down clears the rows and reloads from page 1, while pulling up advances
 * the shared page counter and appends the next page. Each row shows a fixed recycled state with
 * its action buttons hidden. Tapping a row opens a detail sheet, and tapping its cover image opens
 * the product page.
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
import com.sylelin.qb.databinding.RecycledOrderFragmentBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.utils.XToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecycledOrderFragment extends BaseFragment<RecycledOrderFragmentBinding> {

    private OrderListViewModel viewModel;
    private SimpleDelegateAdapter adapter;
    VirtualLayoutManager layoutManager;

    /**
     * Formats in 24-hour time with the default locale and time zone, building a new formatter on
     * each call.
     */
    public static String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
        // finishRefresh runs as soon as the request is sent, not when it returns; loadData's
        // callbacks call it again on completion.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request, and only onError moves it back. After an
        // empty page, the next pull-up asks for the page after that one.
        viewModel.page++;
        viewModel.loadOrders(6, new TipCallBack<OrderListBean>() {
            @Override
            public void onError(ApiException e) {
                // Undoing the increment makes the next pull-up ask for the same page again.
                viewModel.page--;
                binding.refreshLayout.finishLoadMore();
                e.printStackTrace();
            }

            @Override
            public void onSuccess(OrderListBean orders) throws Throwable {
                binding.refreshLayout.finishLoadMore();
                List<BoxOrderModel> data = orders.getList();
                // An empty page only shows a toast, and the rows already shown stay in place.
                if (data != null && data.size() > 0) {
                    adapter.append(data);
                } else {
                    XToastUtils.info("没有更多数据");
                }
            }
        });
    }

    /**
     * Loads whatever page is current and appends the result. An empty first result hides the list
     * and shows the no-data text; rows show the list again.
     */
    public void loadData() {
        viewModel.loadOrders(6, new TipCallBack<OrderListBean>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(OrderListBean orders) throws Throwable {
                binding.refreshLayout.finishRefresh();
                List<BoxOrderModel> data = orders.getList();
                if (data != null && data.size() > 0) {
                    adapter.append(data);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataTv.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the list's layout space while the no-data text shows. An
                    // error leaves the current rows and visibility as they were.
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.noDataTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void refreshList(){
        // Rows are cleared before page 1 is requested, so the appended results replace the old
        // list instead of following it. The clear happens at once, so the list stays empty until
        // the response arrives.
        adapter.clear();
        viewModel.page = 1;
        loadData();
    }

    public void initAdapter() {
        // One column with 16 of top padding and no gaps, so rows stack as a plain vertical list.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setPadding(0,16,0,0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);

        adapter = new SimpleDelegateAdapter<BoxOrderModel>(R.layout.order_list_item_cell, gridLayoutHelper) {
            private void openProduct(BoxOrderModel data, View itemView) {
                openPage(ProductDetailFragment.class, "productId", data.getProductId());
            }

            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, BoxOrderModel model) {
                if (model != null) {
                    // For example, serial A100 and id 7 show as 订单号：A100 # 7.
                    holder.text(R.id.order_no_tv, "订单号：" + model.getOrderSn()+" # "+model.getId());
                    // Tapping the row opens the order's detail sheet.
                    holder.itemView.setOnClickListener(v -> new OrderDetailDialog(getContext()).show(model));
                    holder.image(R.id.cover_icon, model.getProductPic());
                    holder.findViewById(R.id.cover_icon)
                            .setOnClickListener(itemView -> openProduct(model, itemView));
                    holder.text(R.id.order_title
                            ,model.getProductName());

                    Button sendNowBtn = holder.getButton(R.id.send_goods_now_bt);
                    Button recoverNowBtn = holder.getButton(R.id.recovery_goods_now_bt);

                    TextView stateView = holder.getTextView(R.id.state_tv);
                    // Every row shows the same recycled state. The send button is INVISIBLE and
                    // keeps its space, while the recover button is GONE and takes none.
                    stateView.setText("已回收");
                    sendNowBtn.setVisibility(View.INVISIBLE);
                    recoverNowBtn.setVisibility(View.GONE);

                    holder.text(R.id.time_tv, RecycledOrderFragment.formatTime(model.getCreateTime()));

                    String priceString = "￥"+model.getProductPrice();
                    SpannableString priceAmount = new SpannableString(priceString);
                    // Same split as the recovery sheet: the sign at 13sp, and index 1 onward at
                    // 24sp.
                    priceAmount.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    priceAmount.setSpan(new AbsoluteSizeSpan(24, true), 1, priceString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.text(R.id.price_tv, priceAmount);
                }
            }
        };

        // The DelegateAdapter needs layoutManager, so initViews creates it before calling
        // initAdapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(adapter);
        binding.recyclerView.setAdapter(delegateAdapter);


        // 刷新事件监听
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // 上拉加载事件监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

    }



    @Override
    @NonNull
    protected RecycledOrderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RecycledOrderFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        initAdapter();
        // The ViewModel is fetched after initAdapter but before refreshList, which resets its page
        // and calls loadData. The pull listeners set in initAdapter also read it, so it must exist
        // before the user can pull.
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        refreshList();
    }
}
