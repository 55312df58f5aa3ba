/*
 * Shows goods pictures as banner pages. Each item's picture URL is loaded into the page's image
 * view through the shared ImageLoader, and a grey colour drawable fills the view while loading or
 * when there is no URL. Taps on the image are reported by position to the banner item click
 * listener set with setOnBannerItemClickListener. With no listener set, taps do nothing.
 */
package com.sylelin.qb.adapter.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

import java.util.List;

/**
 * 商品详情页Banner
 *
 */
public class GoodsDetailBannerAdapter extends BaseRecyclerAdapter<GoodsInfo> {

    /**
     * Nothing in this class changes the flag, so bindData always asks for the RESOURCE disk cache
     * strategy and never NONE.
     */
    private boolean useDiskCache = true;

    /**
     * One drawable instance is shared by every page, both as the loading placeholder and as the
     * final image for an empty URL.
     */
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#555555"));

    private BannerLayout.OnBannerItemClickListener itemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GoodsDetailBannerAdapter() {
        super();
    }

    public GoodsDetailBannerAdapter(List<GoodsInfo> data) {
        super(data);
    }

    /**
     * @return ItemView布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_goods_detail_banner_image_item;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position item的位置
     * @param item     item数据实体
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, GoodsInfo item) {
        ImageView imageView = holder.findViewById(R.id.iv_item);
        // TextUtils.isEmpty treats null and "" alike, so both skip the load and show the
        // placeholder.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.get().loadImage(imageView, item.getPic(), placeholderDrawable, useDiskCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
        } else {
            imageView.setImageDrawable(placeholderDrawable);
        }

        // The position is captured when the view is bound, and the listener is replaced on each
        // bind, so a recycled page reports its current position.
        imageView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
