/*
 * Supplies the my_banner_item layout for banner entries but binds nothing into it, so every row
 * shows only what that layout holds by itself, whatever the item.
 */
package com.sylelin.qb.adapter.banner;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BannerInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import org.jetbrains.annotations.NotNull;

public class MyRecyclerViewAdapter extends BaseRecyclerAdapter<BannerInfo> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.my_banner_item;
    }

    @Override
    protected void bindData(@NonNull @NotNull RecyclerViewHolder holder, int position, BannerInfo item) {

    }
}
