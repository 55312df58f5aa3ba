/*
 * Describes one goods row of an order's detail list as a VbItemCell. It inflates
 * order_detail_list_goods_cell through OrderCellVH and builds its layout id and two keys from the
 * OrderGoodsInfo and position given to the constructor.
 */
package com.sylelin.qb.fragment.trending.cell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.RecyclerSupport;
import com.sylelin.qb.adapter.base.VbBaseVH;
import com.sylelin.qb.adapter.base.VbItemCell;
import com.sylelin.qb.core.http.entity.OrderGoodsInfo;
import com.sylelin.qb.databinding.OrderDetailListGoodsCellBinding;
import com.sylelin.qb.fragment.trending.OrderItemcell;

import org.jetbrains.annotations.NotNull;

public class OrderDetailGoodsCell implements VbItemCell {

    private int index;
    private OrderGoodsInfo goodsInfo;

    public OrderDetailGoodsCell(OrderGoodsInfo goodsInfo, int index) {
        this.goodsInfo = goodsInfo;
        this.index = index;
    }

    @Override
    public VbBaseVH createViewHolder(ViewGroup parent, RecyclerSupport support) {
        return new OrderCellVH(OrderDetailListGoodsCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent,
                false),support);
    }
    
    private static class OrderCellVH extends VbBaseVH<OrderDetailListGoodsCellBinding, OrderItemcell> {

        public OrderCellVH(@NonNull @NotNull OrderDetailListGoodsCellBinding binding, RecyclerSupport support) {
            super(binding, support);
            Glide.with(binding.getRoot().getContext());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_list_goods_cell;
    }

    @Override
    public String getItemKey() {
        // The position comes first, so index 3 gives "3" followed by goodsInfo.toString(). Equal
        // goods at two positions therefore get different item keys but the same content key, since
        // getContentKey uses only the goods id.
        return  index+goodsInfo.toString();
    }

    @Override
    public String getContentKey() {
        // Turns the goods id into text, so the content key depends only on the id and not on the
        // position.
        return String.valueOf(goodsInfo.getId());
    }
}
