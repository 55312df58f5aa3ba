package com.sylelin.qb.adapter.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BannerInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

import java.util.List;

/**
 * 商城Banner
 *
 */
public class MallBannerAdapter extends BaseRecyclerAdapter<BannerInfo> {

    private boolean useDiskCache = true;

    /**
     * A single shared drawable serves every item, both while loading and for a missing url.
     */
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public MallBannerAdapter() {
        super();
    }

    public MallBannerAdapter(List<BannerInfo> data) {
        super(data);
    }

    /**
     * @return ItemView布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_mall_banner_image_item;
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
        // Null and "" both count as empty here, so those items get the placeholder.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.get().loadImage(imageView, item.getPic(), placeholderDrawable, useDiskCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
        } else {
            imageView.setImageDrawable(placeholderDrawable);
        }
        // The image takes no click of its own: a tap reaches the item view, whose listener is the one
        // the caller sets with setOnItemClickListener.
    }
}
