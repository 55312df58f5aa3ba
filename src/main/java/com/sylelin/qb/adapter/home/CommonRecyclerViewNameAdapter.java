/*
 * Lays out box names as horizontal pill buttons and marks one as selected using BoxInfo's
 * deleteStatus flag, where 1 means selected and 0 means not. setSelectedPosition clears the flag
 * on every box, sets it on one and redraws. Binding then gives the selected row the middle
 * background and plays the scale animation loaded from R.anim.scale. Clicks pass only the bound
 * position to an AdapterView-style listener, with a null parent, a null view and an id of 0. Each
 * row gets a fixed size and margins set in code.
 */
package com.sylelin.qb.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒
 */
public class CommonRecyclerViewNameAdapter extends RecyclerView.Adapter<CommonRecyclerViewNameAdapter.ViewHolder> {
    int layoutId = R.layout.adapter_item_common_recycler_view1;
    private List<BoxInfo> boxList;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Loaded once in the constructor and shared by every row. The cast requires R.anim.scale to
     * define a scale animation; otherwise the constructor throws ClassCastException.
     */
    ScaleAnimation scaleAnimation;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewCenter);
        }

        public void setBackgroundRes(@DrawableRes int resId) {
            textView.setBackgroundResource(resId);
        }

        public void setText(String text) {
            textView.setText(text);
        }
    }


    public CommonRecyclerViewNameAdapter(Context context) {
        super();
        this.scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.scale);
        boxList = new ArrayList<>();
    }

    /**
     * The clicked view is ignored and only the position travels on.
     */
    private void onItemViewClick(int position, View view) {
        dispatchItemClick(position);
    }

    private void dispatchItemClick(int position) {
        if (itemClickListener != null) {
            // No AdapterView or row view is passed, and the id is always 0, so listeners must work
            // from the position alone.
            itemClickListener.onItemClick(null, null, position, 0);
        }
    }

    private void startScaleAnimation(View view) {
        // 播放缩放动画
        view.startAnimation(scaleAnimation);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BoxInfo boxInfo = boxList.get(position);
        // deleteStatus acts as the selection flag here. Only setSelectedPosition sets it to 1.
        if (boxInfo.getDeleteStatus() == 1) {
            startScaleAnimation(holder.itemView);
            holder.setBackgroundRes(R.drawable.banner_btn_middle);
        } else {
            // The small background is set explicitly because holders are recycled, and a view that
            // last showed the selected row would otherwise keep the middle background.
            holder.setBackgroundRes(R.drawable.banner_btn_small);
        }
        // A fresh listener is attached on each bind, capturing the position it is bound to. The
        // full rebind after notifyDataSetChanged keeps it current.
        holder.itemView.setOnClickListener(v -> onItemViewClick(position, v));
        holder.setText(boxInfo.getName());
        // Every item is 150 by 50 before DensityUtils.dp2px. The first item gets 82 on the left and
        // the last gets 82 on the right, while the rest get 10 on each side. A one-item list takes
        // only this branch.
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(150), DensityUtils.dp2px(50));
            params.leftMargin = DensityUtils.dp2px(82);
            params.rightMargin = DensityUtils.dp2px(10);
            holder.itemView.setLayoutParams(params);
        } else if (position == getItemCount() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(150), DensityUtils.dp2px(50));
            params.leftMargin = DensityUtils.dp2px(10);
            params.rightMargin = DensityUtils.dp2px(82);
            holder.itemView.setLayoutParams(params);

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(150), DensityUtils.dp2px(50));
            params.leftMargin = DensityUtils.dp2px(10);
            params.rightMargin = DensityUtils.dp2px(10);
            holder.itemView.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return boxList.size();
    }

    // 更新选中位置和开始缩放动画
    public void setSelectedPosition(int position) {
        // 重置所有项的选中状态
        for (BoxInfo box : boxList) {
            // Clearing every flag first keeps at most one box selected. An out-of-range position
            // then throws from get only after all flags are already cleared.
            box.setDeleteStatus(0);
        }
        // 设置当前项的选中状态
        boxList.get(position).setDeleteStatus(1);

        // A full rebind is needed so both the old and the new selected rows redraw and the
        // animation replays on the new one.
        notifyDataSetChanged();
    }

    /**
     * Only references are copied, so the BoxInfo objects are shared with the caller, and flag
     * changes from setSelectedPosition are visible to it.
     */
    public void setBoxes(List<BoxInfo> list) {
        this.boxList.clear();
        this.boxList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
