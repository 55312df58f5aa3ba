/*
 * Shows box pictures in a RecyclerView, each one bobbing up and down without end after it loads.
 * The adapter owns its list, which setBoxes replaces wholesale. Each holder keeps a reference back
 * to the adapter, so a click goes through dispatchItemClick to an AdapterView-style listener.
 * loadImage starts the Glide request and schedules the bob animation 500 ms later on the image
 * view.
 */
package com.sylelin.qb.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonRecyclerViewAdapter extends RecyclerView.Adapter<CommonRecyclerViewAdapter.ViewHolder> {
    /**
     * The same row layout is used for every view type.
     */
    int layoutId = R.layout.adapter_item_common_recycler_view;
    private List<BoxInfo> boxList;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;

    public CommonRecyclerViewAdapter(Context context) {
        this.context = context;
        boxList = new ArrayList<>();
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            // There is no AdapterView, so the parent is null. The position is the holder's current
            // adapter position. The id stays RecyclerView.NO_ID unless stable ids are enabled,
            // because getItemId is not overridden.
            itemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BoxInfo boxInfo = boxList.get(position);
        holder.loadImage(context, boxInfo.getPic());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(view, this);
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list do not
     * show until setBoxes is called again.
     */
    public void setBoxes(List<BoxInfo> list) {
        this.boxList.clear();
        this.boxList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return boxList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CommonRecyclerViewAdapter adapter;
        ImageView imageView;
        /**
         * Each holder builds one animation and reuses it. It moves from 0 to -50 px on the y axis,
         * which means 50 px upward.
         */
        TranslateAnimation shakeAnimation;

        public ViewHolder(View itemView, CommonRecyclerViewAdapter adapter) {
            super(itemView);
            shakeAnimation = new TranslateAnimation(0, 0, 0, -50);
            itemView.setOnClickListener(this);
            this.adapter = adapter;
            imageView = itemView.findViewById(R.id.imageView);
        }

        private void startShakeAnimation() {
            applyShakeAnimation();
        }

        private void applyShakeAnimation() {
            // 创建震动动画
            shakeAnimation.setInterpolator(new LinearInterpolator());
            // A 1000 ms pass with REVERSE and INFINITE gives 1 s up, then 1 s down, repeating for
            // as long as the view keeps the animation.
            shakeAnimation.setDuration(1000);
            shakeAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            shakeAnimation.setRepeatMode(Animation.REVERSE);
            imageView.startAnimation(shakeAnimation);
        }

        public void loadImage(Context context, String iamgeUrl) {
            Glide.with(context).load(iamgeUrl).into(imageView);
            // Every bind posts another delayed start, which restarts this holder's single
            // animation object on its image view.
            imageView.postDelayed(() -> startShakeAnimation(), 500);
        }

        @Override
        public void onClick(View view) {
            // The click is handed to the adapter, which owns the listener.
            adapter.dispatchItemClick(this);
        }
    }
}
