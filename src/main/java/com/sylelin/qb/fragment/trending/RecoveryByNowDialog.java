/*
 * Shows a bottom sheet for recovering one order: a header with the product, the order's goods
 * loaded from the order-detail request, and the refund amount in points. show stores the fragment
 * and order and then builds the sheet, so both must be set before any view binds. Confirming
 * closes the sheet and sends the refund request through OrderListViewModel. On success it opens
 * RecoveryDoneDialog with the callback given at construction, and that dialog calls the callback
 * when the user finishes.
 */
package com.sylelin.qb.fragment.trending;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.sylelin.qb.core.http.entity.OrderGoodsInfo;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class RecoveryByNowDialog {
    /**
     * Passed on unchanged to RecoveryDoneDialog, which calls it after the recovery is confirmed.
     */
    TipCallBack callback;
    Context context;
    BaseFragment fragment;
    BoxOrderModel order;
    Button sureRecoveryBtn;
    OrderListViewModel viewModel;

    TextView priceNumTv;
    RecyclerView recyclerView;

    public RecoveryByNowDialog(Context context, String costNum, TipCallBack callback) {
        this.callback = callback;
        this.context = context;
    }

    private void buildSheet() {
        // The ViewModel is scoped to the fragment passed to show, so repeated sheets for the same
        // fragment reuse one instance and its page field.
        viewModel = new ViewModelProvider(fragment).get(OrderListViewModel.class);
        BottomSheet sheet = new BottomSheet(fragment.getContext());
        sheet.setContentView(R.layout.order_recovery_view);
        View view = sheet.findViewById(R.id.close_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
                sheet.cancel();
            }
        });
        sheet.show();
        sheet.setCanceledOnTouchOutside(false);

        recyclerView = sheet.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at two recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);

        // The header binds from the order given to show, not from the detail response.
        SingleDelegateAdapter headerAdapter = new SingleDelegateAdapter(R.layout.order_detail_list_header_view) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.order_title_tv,"商品详情");
                holder.image(R.id.product_pic, order.getProductPic());
                holder.text(R.id.product_name_tv, order.getProductName());
                // Concatenation gives at least two characters, since a null price becomes "null".
                // The yuan sign is shown at 13sp and characters from index 1 at 24sp. For example,
                // "￥12.5" shows "￥" small and "12.5" large.
                String priceString = "￥"+order.getProductPrice();
                SpannableString priceAmount = new SpannableString(priceString);
                priceAmount.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                priceAmount.setSpan(new AbsoluteSizeSpan(24, true), 1, priceString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.text(R.id.price_tv, priceAmount);

                holder.text(R.id.post_time_tv, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(order.getCreateTime()));
            }
        };

        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setPadding(0,16,0,0);
        gridLayoutHelper.setVGap(5);
        gridLayoutHelper.setHGap(0);
        SimpleDelegateAdapter goods_adapter = new SimpleDelegateAdapter<OrderGoodsInfo>(R.layout.order_detail_list_goods_cell, gridLayoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, OrderGoodsInfo goods) {
                // A null item is skipped, so its cell keeps whatever it was last bound with.
                if (goods != null) {
                    holder.image(R.id.goods_pic, goods.getProductPic());
                    // Levels 1 to 5 each map to a fixed label, and any other value gives an empty
                    // one. intValue() is called in each check, so a null level throws
                    // NullPointerException.
                    holder.text(R.id.goodsStyle_imv,(
                            goods.getProductLevel().intValue()==1
                                    ? "传说款"
                            :
                            goods.getProductLevel().intValue()==2
                                    ? "史诗款"
                                    :
                                    goods.getProductLevel().intValue()==3
                                            ? "稀有款"
                                            :
                                            goods.getProductLevel().intValue()==4
                                                    ? "尊贵款"
                                                    :
                                                    goods.getProductLevel().intValue()==5
                                                            ? "常规款" : ""
                    ));
                    holder.text(R.id.goods_name_tv,goods.getProductName());
                    // The count always shows as x1, whatever the item holds.
                    holder.text(R.id.goods_count_tv,"x"+1);
                }
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(headerAdapter);
        delegateAdapter.addAdapter(goods_adapter);
        recyclerView.setAdapter(delegateAdapter);
        CustomRequest request = XHttp.custom();
        // The goods list fills in when the detail response arrives. Until then only the header
        // shows, and if the request fails the goods section stays empty.
        request.apiCall(request.create(ApiService.IGetService.class).getOrderDetail(order.getId()), new TipCallBack<OrderModel>() {
            @Override
            public void onSuccess(OrderModel detail) throws Throwable {
                goods_adapter.replace(detail.getOrderItemList());
            }
        });

        sureRecoveryBtn = sheet.findViewById(R.id.sure_recovery_btn);
        sureRecoveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the request is sent, so a failed request is reported
                // only through the error toast.
                sheet.dismiss();
                sheet.cancel();

                // Uses the order id from show. The returned string is ignored, and only success or
                // failure matters.
                viewModel.recoverOrder(order.getId(), new TipCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) throws Throwable {
                        // The done dialog receives the same order, so it shows the same refund
                        // figure as this sheet.
                        new RecoveryDoneDialog(context).show(fragment, order, callback);
                    }
                });
            }
        });


        priceNumTv = sheet.findViewById(R.id.price_num_tv);
        // The refund money is multiplied by 100 and intValue truncates it toward zero. For
        // example, 12.345 gives 1234.5, which shows as 1234. A null refund amount throws here.
        Integer score = order.getBoxRefundMoney().multiply(BigDecimal.valueOf(100)).intValue();
        String priceString = score.toString();

        SpannableString priceAmount = new SpannableString(priceString);
        // The span ends one character short of the length, so the last digit keeps the TextView's
        // own size. For 1234, the digits 123 show at 24sp and 4 is not enlarged. For a single
        // digit such as 0, the span is empty and nothing is enlarged.
        priceAmount.setSpan(new AbsoluteSizeSpan(24, true), 0, priceString.length()-1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceNumTv.setText(priceAmount);
    }

    /**
     * Entry point: both fields must be set before buildSheet, which reads them while binding and
     * requesting.
     */
    public void show(BaseFragment fragment, BoxOrderModel order) {
        this.fragment = fragment;
        this.order = order;
        buildSheet();
    }
}
