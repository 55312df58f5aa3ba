/*
 * Shows a bottom sheet with one order's header row above the goods rows of that order. show stores
 * the order, builds the sheet and its close button, displays it, then builds a list from a header
 * adapter bound from the stored order and a goods adapter that starts empty. A request for the
 * order's detail by id then swaps the goods adapter's rows for the returned item list. The header
 * binds from the order field, so show must set it before any bind.
 */
package com.sylelin.qb.fragment.trending;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.sylelin.qb.core.http.entity.OrderGoodsInfo;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.text.SimpleDateFormat;

/**
 * Bottom sheet with one order's details: a header row for the order, then one row per goods item
 * of that order, loaded with getOrderDetail(order id).
 */
public class OrderDetailDialog {
    /**
     * Used for the sheet and the layout manager; it comes from the caller's getContext().
     */
    Context context;
    /**
     * Read by the header adapter each time it binds, and by the detail request for its id.
     */
    BoxOrderModel order;

    public OrderDetailDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a new sheet on each call; the goods rows appear only after the detail request
     * succeeds.
     */
    public void show(BoxOrderModel order) {
        this.order = order;
        BottomSheet bottomSheet = new BottomSheet(context);
        bottomSheet.setContentView(R.layout.order_detail_content_view);
        // Closes the sheet.
        bottomSheet.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls both dismiss and cancel on the same sheet.
                bottomSheet.dismiss();
                bottomSheet.cancel();
            }
        });
        // Shown before the list is wired; the views exist from setContentView, so the lookups
        // below still find them.
        bottomSheet.show();

        RecyclerView recyclerView = bottomSheet.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Binds the single order detail row from order, which show() sets before anything binds.
        SingleDelegateAdapter headerAdapter = new SingleDelegateAdapter(R.layout.order_detail_list_header_view) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
              holder.text(R.id.order_title_tv, "商品详情");
              // Both branches load the box picture; only the name differs, with 未知 shown when the
              // name is null or empty.
              if(order.getBoxName()!=null&&!order.getBoxName().isEmpty()){
                holder.image(R.id.product_pic, order.getBoxPic());
                holder.text(R.id.product_name_tv, order.getBoxName());
              }else {
                holder.image(R.id.product_pic, order.getBoxPic());
                holder.text(R.id.product_name_tv,"未知");
              }

              // Example: box price 30 gives "￥30", length 3; index 0 gets 13dp and indexes 1 to 3
              // get 24dp.
              String text = "￥" + order.getBoxPrice();
              Spannable spannableString = new SpannableString(text);
              int prefixStart = 0;
              int prefixEnd = 1;
              int textLength = text.length();
              spannableString.setSpan(new AbsoluteSizeSpan(13, true), prefixStart, prefixEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

              // 设置其他部分字体大小为 24dp
              spannableString.setSpan(new AbsoluteSizeSpan(24, true), prefixEnd, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
              holder.text(R.id.price_tv,spannableString);
                // New formatter in the default locale and time zone; a null create time makes
                // format throw.
                SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 格式化下单时间
                String postTime = simpleDateFormat.format(order.getCreateTime());
              holder.text(R.id.post_time_tv,postTime);
            }
        };

        // One column with 16 of top padding and a vertical gap of 5 between goods rows.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setPadding(0, 16, 0, 0);
        gridLayoutHelper.setVGap(5);
        gridLayoutHelper.setHGap(0);
        SimpleDelegateAdapter<OrderGoodsInfo> goodsAdapter = new SimpleDelegateAdapter<OrderGoodsInfo>(R.layout.order_detail_list_goods_cell, gridLayoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder holder, int position, OrderGoodsInfo info) {
              if (info != null) {
                holder.image(R.id.goods_pic, info.getProductPic());
                // Stays empty for any level outside 1 to 5, so the style label shows blank.
                String star = "";
                int style=info.getProductLevel();
                if (style==1){
                  star="传说款";
                } else if (style==2) {
                  star="史诗款";
                } else if (style==3) {
                  star="稀有款";
                } else if (style==4) {
                  star="尊贵款";
                } else if (style==5) {
                  star="常规款";
                }
                holder.text(R.id.goodsStyle_imv,star);
                holder.text(R.id.goods_name_tv, info.getProductName());
                // The count text is fixed at "x1" and is not read from info.
                holder.text(R.id.goods_count_tv, "x1");
              }
            }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // The header row comes first, then the goods rows.
        delegateAdapter.addAdapter(headerAdapter);
        // Added after the header, so the header row is first and the goods rows follow.
        delegateAdapter.addAdapter(goodsAdapter);
        recyclerView.setAdapter(delegateAdapter);

        CustomRequest request = XHttp.custom();
        // Only onSuccess is overridden here, so a failed request leaves the goods list empty under
        // the header.
        request.apiCall(request.create(ApiService.IGetService.class).getOrderDetail(order.getId()), new TipCallBack<OrderModel>() {
            @Override
            public void onSuccess(OrderModel detail) throws Throwable {
                // Replaces the whole goods list; the header row is not touched.
                goodsAdapter.replace(detail.getOrderItemList());
            }
        });
    }
}
