/*
 * Shows BannerInfo pictures in the swipe banner layout, loading each non-empty getPic URL through
 * ImageLoader behind a grey placeholder and showing that grey alone for an empty URL. Image taps
 * pass the bound position to the listener set with setOnBannerItemClickListener, if one is set.
 */
package com.sylelin.qb.adapter.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BannerInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

public class RecyclerViewSwipeBannerAdapter extends BaseRecyclerAdapter<BannerInfo> {
    /**
     * Not reassigned in this class, so the RESOURCE disk strategy is the one used.
     */
    private boolean useDiskCache = true;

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
        // SwipeAdapter inflates this same layout, so both expect an iv_item image view.
        return R.layout.adapter_recycler_view_swipe_banner_image_item;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position item的位置
     * @param item     item数据实体
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, BannerInfo item) {
        ImageView imageView = holder.findViewById(R.id.iv_item);
        // An empty or null URL leaves the grey drawable in place without a load.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.get().loadImage(imageView, item.getPic(), placeholderDrawable, useDiskCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
        } else {
            imageView.setImageDrawable(placeholderDrawable);
        }

        // Setting the listener on every bind keeps a recycled view's reported position current.
        imageView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
