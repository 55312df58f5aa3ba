/*
 * Binds banner pictures for the project's looping RLoopRecyclerView. LoopAdapter hands onBindItem
 * a real position, and the picture of the item at that position is loaded with Glide into the
 * page's image view.
 */
package com.sylelin.qb.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.fragment.shop.RLoopRecyclerView;

public class SwipeAdapter extends RLoopRecyclerView.LoopAdapter<MyViewHolder>{
    private Context context;

    public SwipeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindItem(MyViewHolder holder, int realPosition) {
        // MyViewHolder keeps no child references, so the image view is looked up on each bind.
        ImageView imageView = holder.itemView.findViewById(R.id.iv_item);
        Glide.with(context).load(getItem(realPosition).getPic()).into(imageView);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same swipe banner layout as RecyclerViewSwipeBannerAdapter, so the iv_item
        // lookup finds the image view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycler_view_swipe_banner_image_item, parent, false);
        return new MyViewHolder(view);
    }
}
