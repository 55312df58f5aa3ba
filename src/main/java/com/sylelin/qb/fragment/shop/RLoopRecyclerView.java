/*
 * The endless loop lives only in the adapter. With two or more banners it reports
 * Integer.MAX_VALUE items and maps each position back to a real banner by remainder. The view
 * itself adds nothing to RecyclerView.
 */
package com.sylelin.qb.fragment.shop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.qb.adapter.entity.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose LoopAdapter repeats its banners endlessly (pages with RPagerSnapHelper).
 */
public class RLoopRecyclerView extends RecyclerView {

    public RLoopRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RLoopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows more than one banner as an endless row: adapter position p shows banner p % count.
     */
    public abstract static class LoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        private final List<BannerInfo> items = new ArrayList<>();

        public void setData(List<BannerInfo> data) {
            // The items are copied, so changes to the caller's list do not show until setData is
            // called again.
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        public BannerInfo getItem(int realPosition) {
            return items.get(realPosition);
        }

        @Override
        public int getItemCount() {
            // One banner gives a count of 1 and no looping; no banners give 0, so onBindViewHolder
            // never divides by zero.
            return items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // With 3 banners, position 7 shows banner 7 % 3 = 1.
            onBindItem(holder, position % items.size());
        }

        public abstract void onBindItem(VH holder, int realPosition);
    }
}
