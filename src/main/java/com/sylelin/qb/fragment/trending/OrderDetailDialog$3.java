package com.sylelin.qb.fragment.trending;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.core.http.entity.OrderGoodsInfo;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * Binds one goods row. The count is always shown as "x1".
 */
class OrderDetailDialog$3 extends SimpleDelegateAdapter<OrderGoodsInfo> {
    @Override
    protected void bindItem(@NonNull RecyclerViewHolder holder, int position, OrderGoodsInfo info) {
      if (info != null) {
        holder.h(R.id.goods_pic, info.getProductPic());
        String star = "";
        // Levels 1 to 5 map to the labels below. Any other level leaves the label empty.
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
        holder.i(R.id.goodsStyle_imv,star);
        holder.i(R.id.goods_name_tv, info.getProductName());
        holder.i(R.id.goods_count_tv, "x1");
      }
    }

    protected OrderDetailDialog$3() {
        super(0, null);
    }
}
