/*
 * Shows the user's orders as a list with pull-to-refresh and load-more, and sends each row's
 * actions to recovery or shipping. initViews builds the VirtualLayoutManager, then initOrderList
 * sets up a one-column SimpleDelegateAdapter and the refresh listeners, then creates the
 * OrderListViewModel, and reloadOrders requests orders. Full reloads go through reloadOrders,
 * which clears the adapter and resets viewModel.page to 1, while load-more appends rows. Row
 * buttons call onOrderAction: action 1 starts ShipActivity with the order in Intent extras, and
 * action 2 opens RecoveryByNowDialog for orderType 0. onResume reloads when TokenUtils' refresh
 * page equals "WaitingOrderFragment", which ShipFragment sets after a successful shipment.
 */
package com.sylelin.qb.fragment.trending;

import android.content.Intent;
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
import com.sylelin.qb.databinding.WaitingOrderFragmentBinding;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.trending.logistics.ShipActivity;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.XToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Page(name = "WaitingOrderFragment")
public class WaitingOrderFragment extends BaseFragment<WaitingOrderFragmentBinding> {

    /**
     * Created in initViews only after initOrderList has run; reloadOrders and onPullLoadMore write
     * its page field, so neither may run before it exists.
     */
    private OrderListViewModel viewModel;
    /**
     * Holds the rows shown in the list. Each call to initOrderList replaces it, and both
     * reloadOrders and a successful loadOrders clear it.
     */
    private SimpleDelegateAdapter adapter;
    /**
     * Set in initViews before initOrderList, which hands it to the DelegateAdapter; it is still
     * null if initOrderList runs first.
     */
    VirtualLayoutManager layoutManager;

    /**
     * Formats as yyyy-MM-dd HH:mm:ss with a 24-hour clock in the default locale and time zone. A
     * new SimpleDateFormat is made on each call, so the formatter, which is not thread-safe, is
     * never shared. It feeds both the row time label and the order_time extra sent to
     * ShipActivity.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * finishRefresh runs right after the request is sent, so the spinner closes before the
     * response arrives; loadOrders calls finishRefresh again on either outcome.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        reloadOrders();
        refreshLayout.finishRefresh();//结束刷新
    }

    /**
     * viewModel.page is advanced before the request and is restored on error, not on an empty
     * result. Only reloadOrders sets it back to 1.
     */
    private void onPullLoadMore(RefreshLayout refreshLayout) {
        viewModel.page++;
        viewModel.loadOrders(1, new TipCallBack<OrderListBean>() {
            public void onError(ApiException e) {
                viewModel.page--;
                // finishLoadMore is called on both outcomes, because nothing else in this class
                // ends the load-more state.
                binding.refreshLayout.finishLoadMore();
                e.printStackTrace();
            }

            public void onSuccess(OrderListBean value) throws Throwable {
                binding.refreshLayout.finishLoadMore();
                List<BoxOrderModel> rows = value.getList();
                if (rows != null && rows.size() > 0) {
                    // Appends after the existing rows, unlike loadOrders, which clears first. An
                    // empty page only shows the toast and leaves the list as it is.
                    adapter.append(rows);
                } else {
                    XToastUtils.info("没有更多数据");
                }
            }
        });
    }

    /**
     * orderAction 1 means ship and 2 means recover, matching onSendGoodsClick and
     * onRecoveryGoodsClick; any other value does nothing.
     */
    public void onOrderAction(BoxOrderModel order, int orderAction) {
        if (orderAction == 2) {
            // Only orderType 0 can be recovered. After the dialog reports success, the list
            // reloads from page 1.
            if (order.getOrderType() == 0)
                //弹出提示框
                new RecoveryByNowDialog(getContext(), "", new TipCallBack() {
                    @Override
                    public void onSuccess(Object value) throws Throwable {
                        reloadOrders();
                    }
                }).show(this, order);
            else
                XToastUtils.error("非盲盒订单，不能回收");
        }
        else if (orderAction == 1) {
            if (order != null) {
                // Every value is sent as a String extra, with numbers turned into text by
                // concatenation, because ShipFragment reads them all with getStringExtra. For
                // example, id 42 becomes "42" and is parsed back with Integer.valueOf when the
                // shipment is submitted.
                Intent intent = new Intent(requireContext(), ShipActivity.class);
                intent.putExtra("goods_cover",order.getProductPic());
                intent.putExtra("goods_name",order.getProductName());
                intent.putExtra("order_time",formatDate(order.getCreateTime()));
                intent.putExtra("price",""+order.getProductPrice());
                intent.putExtra("freightAmount",""+order.getFreightAmount());
                intent.putExtra("id",""+order.getId());
                startActivity(intent);
            } else {
                XToastUtils.toast("数据错误");
            }

        }
    }
    /**
     * On success, the adapter holds only this response. An empty response hides the list and shows
     * noDataTv instead; rows show the list again.
     */
    public void loadOrders(){
        viewModel.loadOrders(1, new TipCallBack<OrderListBean>() {
            @Override
            public void onError(ApiException e) {
                binding.refreshLayout.finishRefresh();
                e.printStackTrace();
            }

            @Override
            public void onSuccess(OrderListBean value) throws Throwable {
                binding.refreshLayout.finishRefresh();
                // Clearing here as well means the response replaces what the adapter holds, even
                // when loadOrders is called directly and not through reloadOrders.
                adapter.clear();
                List<BoxOrderModel> rows = value.getList();
                if (rows != null && rows.size() > 0) {
                    adapter.append(rows);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataTv.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the list's space in the layout while noDataTv is shown.
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.noDataTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Because the adapter is cleared before the request, the list stays empty until the response
     * arrives, and it remains empty if the request fails.
     */
    public  void reloadOrders(){
        adapter.clear();
        viewModel.page = 1;
        loadOrders();
    }
    /**
     * A GridLayoutHelper with one column gives a plain vertical list with 16 of top padding and no
     * gaps.
     */
    public void initOrderList() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);

        gridLayoutHelper.setPadding(0, 16, 0, 0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);
        adapter = new SimpleDelegateAdapter<BoxOrderModel>(R.layout.order_list_item_cell, gridLayoutHelper) {

            private void openProductDetail(BoxOrderModel order, View view) {

                openPage(ProductDetailFragment.class, "productId", order.getProductId());
            }

            private void onSendGoodsClick(BoxOrderModel order, View view) {
                if (ClickUtil.isClickAllowed())
                    onOrderAction(order,1);
            }
            private void onRecoveryGoodsClick(BoxOrderModel order, View view) {
                if (ClickUtil.isClickAllowed())
                    onOrderAction(order,2);
            }
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder viewHolder, int position, BoxOrderModel model) {

                if (model != null) {
                    viewHolder.text(R.id.order_no_tv, "订单号：" + model.getOrderSn()+"#"+model.getId());
                    // Tapping the row opens the order's detail sheet.
                    viewHolder.itemView.setOnClickListener(v -> new OrderDetailDialog(getContext()).show(model));
                    viewHolder.image(R.id.cover_icon, model.getProductPic());
                    viewHolder.findViewById(R.id.cover_icon)
                            .setOnClickListener(view -> openProductDetail(model, view));
                    viewHolder.text(R.id.order_title, model.getProductName());

                    // state_tv starts as 立即回收 and only status 1 replaces it. Button visibility is
                    // set only inside the status 1 branches.
                    viewHolder.text(R.id.state_tv,"立即回收");
                    Button sendItemButton = viewHolder.getButton(R.id.send_goods_now_bt);
                    Button recoveryItemButton = viewHolder.getButton(R.id.recovery_goods_now_bt);
                    TextView stateTextView = viewHolder.getTextView(R.id.state_tv);
                    if (model.getStatus()== 1) {
                        stateTextView.setText("待发货");
                        // deliverStatus 0 shows the send button, and shows the recovery button
                        // only for orderType 0. Values 1 and 2 keep the send button's space but
                        // hide it, remove the recovery button, and change the label to 待确认 or
                        // 查看物流.
                        if(model.getDeliverStatus()==0)
                        {
                            sendItemButton.setVisibility(View.VISIBLE);
                            if(model.getOrderType()==0)// 0 为盲盒订单
                                recoveryItemButton.setVisibility(View.VISIBLE);
                            else
                                recoveryItemButton.setVisibility(View.GONE);
                        }
                        else if(model.getDeliverStatus()==1){
                            sendItemButton.setVisibility(View.INVISIBLE);
                            recoveryItemButton.setVisibility(View.GONE);
                            stateTextView.setText("待确认");

                        } else if (model.getDeliverStatus()==2) {
                            sendItemButton.setVisibility(View.INVISIBLE);
                            recoveryItemButton.setVisibility(View.GONE);
                            stateTextView.setText("查看物流");

                        }
                    }

                    viewHolder.text(R.id.time_tv, formatDate(model.getCreateTime()));

                    // The currency sign is drawn at 13dp and the characters from index 1 to the
                    // end at 24dp. The true argument means the sizes are in dip.
                    String priceValue="￥" + model.getProductPrice();
                    // For a price of 12.5 the text is ￥12.5, so the sign covers indexes 0 to 1 and
                    // "12.5" covers 1 to 5.
                    Spannable spannable = new SpannableString(priceValue);
                    spannable.setSpan(new AbsoluteSizeSpan(13,true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(24,true), 1, priceValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    viewHolder.text(R.id.price_tv, spannable);

                    // Listeners are set again on every bind, so a recycled holder acts on the
                    // model bound now. ClickUtil.isClickAllowed gates both buttons before
                    // onOrderAction runs.
                    viewHolder.click(R.id.send_goods_now_bt, v -> onSendGoodsClick(model, v));
                    viewHolder.click(R.id.recovery_goods_now_bt, v -> onRecoveryGoodsClick(model, v));

                }

            }
        };


        // The DelegateAdapter is tied to the same layoutManager that initViews gives to the
        // RecyclerView.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        delegateAdapter.addAdapter(adapter);

        binding.recyclerView.setAdapter(delegateAdapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
    }

    @Override
    @NonNull
    protected WaitingOrderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WaitingOrderFragmentBinding.inflate(inflater, container,
                false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ShipFragment sets this value after a shipment succeeds; any other value skips the
        // reload.
        String preFragment=TokenUtils.getRefreshPage();
        //需要刷新页面
        if (preFragment.equals("WaitingOrderFragment")) {
            //刷新页面
            reloadOrders();
        }
    }
    @Override
    protected void initViews() {
        // Order matters here: layoutManager must exist before initOrderList, and the view model
        // before reloadOrders, which writes viewModel.page.
        layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        initOrderList();

        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        reloadOrders();
    }
}
