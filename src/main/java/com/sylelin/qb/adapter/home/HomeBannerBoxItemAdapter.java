/*
 * Supplies home banner pages on top of the XUI BaseRecyclerAdapter, whose getData list holds the
 * boxes. Each page shows the box picture bobbing, the box name in the centre, and left and right
 * buttons labelled with the neighbouring boxes' names. The labels wrap at both ends, so the list
 * behaves as a ring. A side button press reports the neighbour's index to HandChangeListener, and
 * a picture tap reports the position to the banner item listener. setHandPosition scrolls the
 * RecyclerView captured when the adapter was attached.
 */
package com.sylelin.qb.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

/**
 * 首页banner
 */
public class HomeBannerBoxItemAdapter extends BaseRecyclerAdapter<BoxInfo> {
    private BannerLayout.OnBannerItemClickListener itemClickListener;
    private Context context;
    /**
     * Used by both side buttons and set through setHandChangeListener.
     */
    HandChangeListener handChangeListener;
    private RecyclerView recyclerView;

    public HomeBannerBoxItemAdapter(Context context) {
        super();
        this.context = context;
    }

    private void onItemClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    private void startShakeAnimation(ImageView imageView) {
        // 创建震动动画
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, 0, 0, -50);
        // A new animation is built on each bind. It moves 50 px up over 1 s, then reverses, and
        // repeats without end.
        shakeAnimation.setInterpolator(new LinearInterpolator());
        shakeAnimation.setDuration(1000);
        shakeAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(shakeAnimation);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_box_item_banner_image_item;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, BoxInfo boxInfo) {
        ImageView imageView = holder.findViewById(R.id.iv_item);
        Glide.with(context).load(boxInfo.getPic()).into(imageView);
        // The animation starts as soon as the load is requested, without waiting for the image to
        // arrive.
        startShakeAnimation(imageView);

        TextView centerBtn = holder.findViewById(R.id.btn_center);
        centerBtn.setText(boxInfo.getName());

        TextView leftBtn = holder.findViewById(R.id.btn_left);
        // The labels wrap around the ends. With 3 boxes, page 0 shows box 2 on the left and box 1
        // on the right, and page 2 shows box 0 on the right.
        if (position == 0) {
            leftBtn.setText(getData().get(getData().size() - 1).getName());
        } else {
            leftBtn.setText(getData().get(position - 1).getName());
        }

        TextView rightBtn = holder.findViewById(R.id.btn_right);
        if (position == getData().size() - 1) {
            rightBtn.setText(getData().get(0).getName());
        } else {
            rightBtn.setText(getData().get(position + 1).getName());
        }

        holder.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the previous index with wraparound. On page 0 of 3 the index is 3, so 2
                // is reported; on page 1, 0 is reported.
                int index = position == 0 ? getItemCount() : position;
                handChangeListener.onHandChange(true, index - 1);
            }
        });

        holder.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the next index with wraparound. On page 2 of 3, 0 is reported; otherwise
                // position + 1 is reported. The false flag marks the right button.
                int index = position == getItemCount() - 1 ? 0 : position + 1;
                handChangeListener.onHandChange(false, index);
            }
        });

        // The position is captured at bind time and passed to the banner listener.
        imageView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter keeps the RecyclerView it was most recently attached to, so setHandPosition
        // has something to scroll.
        this.recyclerView = recyclerView;
    }

    /**
     * Moves the banner showing this adapter to the given page (the hand buttons' target); the
     * banner then reports the new index through its index listener.
     */
    public void setHandPosition(int position) {
        // The field is null until the adapter is attached, so earlier calls are ignored.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void setHandChangeListener(HandChangeListener handChangeListener) {
        this.handChangeListener = handChangeListener;
    }

    /**
     * Returns this so calls can be chained.
     */
    public HomeBannerBoxItemAdapter setOnItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public interface HandChangeListener {
        /**
         * left is true for the left button, and index is the page that button points to.
         */
        void onHandChange(boolean left, int index);
    }
}
