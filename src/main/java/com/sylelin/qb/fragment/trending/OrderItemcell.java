/*
 * Wraps one order and its list position as a VbItemCell that creates and binds an
 * order_list_item_cell row. createViewHolder inflates the view binding into an OrderCellVH. The
 * holder's constructor wires the row tap and the two buttons to RecyclerSupport callbacks once,
 * and bind sets the picture, title, status text, button state, time and price from the order. The
 * row tap reports the row's adapter position, and each button reports it with an action code of 1
 * or 2. Keys come from position plus the order's toString for item identity, and from the order id
 * for content.
 */
package com.sylelin.qb.fragment.trending;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.RecyclerSupport;
import com.sylelin.qb.adapter.base.VbBaseVH;
import com.sylelin.qb.adapter.base.VbItemCell;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.sylelin.qb.databinding.OrderListItemCellBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderItemcell implements VbItemCell {

    /**
     * Read directly by the holder's bind, which does not check it for null.
     */
    private BoxOrderModel orderModel;
    /**
     * Used only in getItemKey.
     */
    private int position;

    public OrderItemcell(BoxOrderModel orderModel, int position) {
        this.orderModel = orderModel;
        this.position = position;
    }
    /**
     * New formatter per call; it uses the default locale and time zone and throws on a null date.
     */
    public  static  String formatDate(Date date){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }
    @Override
    public int getLayoutId() {
        return R.layout.order_list_item_cell;
    }

    @Override
    public VbBaseVH createViewHolder(ViewGroup parent, RecyclerSupport recyclerSupport) {
        // Not attached to the parent here; the RecyclerView attaches the holder's view.
        return new OrderCellVH(OrderListItemCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), recyclerSupport);
    }

    @Override
    public String getItemKey() {
        // Example: position 3 gives "3" followed by the order's toString, so one order at two
        // positions yields two item keys.
        return this.position + this.orderModel.toString();
    }

    @Override
    public String getContentKey() {
        // Only the id counts here, so two cells with the same order id have the same content key.
        return String.valueOf(this.orderModel.getId());
    }


    private static class OrderCellVH extends VbBaseVH<OrderListItemCellBinding, OrderItemcell> {
        private RequestManager requestManager;
        public OrderCellVH(@NonNull @NotNull OrderListItemCellBinding binding, RecyclerSupport recyclerSupport) {
            super(binding, recyclerSupport);
            // Created once per holder from the row's context and reused for every bind.
            requestManager = Glide.with(binding.getRoot().getContext());
            // Listeners are set once per holder, so each click reads the current position through
            // getBindingAdapterPosition instead of a position fixed at bind time.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick(recyclerSupport,v);
            });
            binding.sendGoodsNowBt.setOnClickListener(v -> {
                onFirstActionClick(recyclerSupport,v);
            });
            binding.recoveryGoodsNowBt.setOnClickListener(v -> {
                onSecondActionClick(recyclerSupport,v);
            });

        }

        private void onItemClick(@NonNull RecyclerSupport support, View v) {
            if (support.getSimpleCallback() != null) {
                // Position is read at click time and can be NO_POSITION if the row is being
                // removed; it is passed on unchanged.
                support.getSimpleCallback().onItemClick(getBindingAdapterPosition());
            }
        }
        private void onFirstActionClick(@NonNull RecyclerSupport support,View v){
            if (support.getClickCallback()!=null){
                // Action code 1 marks the send button.
                support.getClickCallback().onActionClick(getBindingAdapterPosition(),1);
            }
        }
        private void onSecondActionClick(@NonNull RecyclerSupport support,View v){
            if (support.getClickCallback()!=null){
                // Action code 2 marks the second button, whatever its label.
                support.getClickCallback().onActionClick(getBindingAdapterPosition(),2);
            }
        }
        @Override
        public void bind(final OrderItemcell payload, List<Object> list) {

            BoxOrderModel boxOrderModel=payload.orderModel;
            // A non-empty product picture selects the product picture and name; otherwise the box
            // picture and 未知内容 are used. A null product name shows as "null".
            if(boxOrderModel.getProductPic()!=null&&!boxOrderModel.getProductPic().isEmpty()){
                requestManager.load(boxOrderModel.getProductPic())
                        .into(binding.coverIcon);
                binding.orderTitle.setText(String.valueOf(boxOrderModel.getProductName()));
            }else {
                requestManager.load(boxOrderModel.getBoxPic())
                        .into(binding.coverIcon);
                binding.orderTitle.setText("未知内容");
            }
            // Reset on every bind because a recycled row may still carry 查看物流 from an earlier
            // order.
            binding.recoveryGoodsNowBt.setText("立即回收");
            // For status 0 the pay status replaces 待付款; a pay status outside 0 to 2 keeps 待付款.
            if (boxOrderModel.getStatus()==0){
                binding.stateTv.setText("待付款");
                if(boxOrderModel.getPayStatus()==0){
                    binding.stateTv.setText("待支付");
                } else if (boxOrderModel.getPayStatus()==1) {
                    binding.stateTv.setText("已支付");
                } else if (boxOrderModel.getPayStatus()==2) {
                    binding.stateTv.setText("支付失败");
                }
            } else if (boxOrderModel.getStatus()==1) {
                binding.stateTv.setText("待发货");
                // Deliver status 0 shows the send button, and the second button only for order
                // type 0.
                if (boxOrderModel.getDeliverStatus()==0){
                    binding.sendGoodsNowBt.setVisibility(View.VISIBLE);
                    if (boxOrderModel.getOrderType()==0){
                        binding.recoveryGoodsNowBt.setVisibility(View.VISIBLE);
                    }else {
                        binding.recoveryGoodsNowBt.setVisibility(View.GONE);
                    }

                } else if (boxOrderModel.getDeliverStatus()==1) {
                    binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                    binding.recoveryGoodsNowBt.setVisibility(View.GONE);
                    binding.stateTv.setText("待确认");
                } else if (boxOrderModel.getDeliverStatus()==2) {
                    binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                    binding.recoveryGoodsNowBt.setVisibility(View.GONE);
                    binding.recoveryGoodsNowBt.setText("查看物流");
                }

            } else if (boxOrderModel.getStatus()==2) {
                binding.stateTv.setText("已发货");
                binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                binding.recoveryGoodsNowBt.setVisibility(View.GONE);
                binding.recoveryGoodsNowBt.setText("查看物流");
            }else if (boxOrderModel.getStatus()==3){
                binding.stateTv.setText("已完成");
                binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                binding.recoveryGoodsNowBt.setVisibility(View.GONE);
            } else if (boxOrderModel.getStatus()==4) {
                binding.stateTv.setText("已关闭");
                binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                binding.recoveryGoodsNowBt.setVisibility(View.GONE);
            }else if (boxOrderModel.getStatus()==5) {
                binding.stateTv.setText("无效订单");
                binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                binding.recoveryGoodsNowBt.setVisibility(View.GONE);
            }else if (boxOrderModel.getStatus()==6) {
                binding.stateTv.setText("已回收");
                binding.sendGoodsNowBt.setVisibility(View.INVISIBLE);
                binding.recoveryGoodsNowBt.setVisibility(View.GONE);
            }




            // Throws if the order has no create time.
            binding.timeTv.setText(formatDate(boxOrderModel.getCreateTime()));
            // Example: price 5 gives "￥5", length 2; index 0 is 13dp and index 1 is 24dp.
            String text ="￥"+ boxOrderModel.getProductPrice();

            // 创建一个 SpannableString 对象，并将字符串添加到其中
            Spannable spannableString = new SpannableString(text);


            // 获取前缀位置和字符串长度
            int prefixStart = 0;
            int prefixEnd = 1;
            int textLength = text.length();

            // 设置 prefix 字体大小为 13dp
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), prefixStart, prefixEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // 设置其他部分字体大小为 24dp
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), prefixEnd, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            binding.priceTv.setText(spannableString);
        }
    }
}
