package com.sylelin.qb.fragment.trending;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.text.SimpleDateFormat;

/**
 * Binds the single order detail row. order must be set before binding, because every line reads
 * it.
 */
class OrderDetailDialog$2 extends SingleDelegateAdapter {
    BoxOrderModel order;

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
      holder.i(R.id.order_title_tv, "商品详情");
      // A null or empty box name shows "未知". The box picture is used in both branches.
      if(order.getBoxName()!=null&&!order.getBoxName().isEmpty()){
        holder.h(R.id.product_pic, order.getBoxPic());
        holder.i(R.id.product_name_tv, order.getBoxName());
      }else {
        holder.h(R.id.product_pic, order.getBoxPic());
        holder.i(R.id.product_name_tv,"未知");
      }

      // For example, a box price of 99 gives "￥99". The 13dp span covers index 0, the ￥ sign.
      String text = "￥" + order.getBoxPrice();
      Spannable spannableString = new SpannableString(text);
      int prefixStart = 0;
      int prefixEnd = 1;
      int textLength = text.length();
      spannableString.setSpan(new AbsoluteSizeSpan(13, true), prefixStart, prefixEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

      // 设置其他部分字体大小为 24dp
      spannableString.setSpan(new AbsoluteSizeSpan(24, true), prefixEnd+1, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      holder.i(R.id.price_tv,spannableString);
        // A new formatter is created for each bind, and the order time is shown in the default
        // time zone.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 格式化下单时间
        String postTime = simpleDateFormat.format(order.getCreateTime());
      holder.i(R.id.post_time_tv,postTime);
    }

    protected OrderDetailDialog$2() {
        super(0);
    }
}
