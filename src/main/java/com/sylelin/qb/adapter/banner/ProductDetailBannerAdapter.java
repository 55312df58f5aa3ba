/*
 * Shows the library's BannerItem entries as product banner pages. Each page loads its getImgUrl
 * value into the image view, using a grey placeholder during loading and for a missing URL. Image
 * taps go by position to the click listener set with setOnBannerItemClickListener and are dropped
 * while it is null.
 */
package com.sylelin.qb.adapter.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * 商品详情页Banner
 *
 */
public class ProductDetailBannerAdapter extends BaseRecyclerAdapter<BannerItem> {

    /**
     * Never changed inside this class, so every load uses the RESOURCE disk cache strategy.
     */
    private boolean useDiskCache = true;

    /**
     * Shared by all pages; a page with no URL keeps this flat grey and never starts a load.
     */
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#555555"));

    private BannerLayout.OnBannerItemClickListener itemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * @return ItemView布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_product_detail_banner_image_item;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position item的位置
     * @param item     item数据实体
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, BannerItem item) {
        ImageView imageView = holder.findViewById(R.id.iv_item);
        // A null or empty URL both count as empty here.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoader.get().loadImage(imageView, item.getImgUrl(), placeholderDrawable, useDiskCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
        } else {
            imageView.setImageDrawable(placeholderDrawable);
        }

        // Re-set on every bind, so the captured position always matches the item last bound to
        // this recycled view.
        imageView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
