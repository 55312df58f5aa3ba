/*
 * Extends the pager snap helper so that, while it works out the snap distance for a target view,
 * it also reports a newly selected page to an optional listener. lastPosition holds the last
 * reported position, so a position is reported only when it differs; since it starts at 0,
 * position 0 is not reported until another position has been.
 */
package com.sylelin.qb.fragment.shop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RPagerSnapHelper extends PagerSnapHelper {


    /**
     * Optional; with none set, snapping works as in PagerSnapHelper and nothing is reported.
     */
    OnPageListener listener;

    int lastPosition = 0;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public RPagerSnapHelper setOnPageListener(OnPageListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                }
            });
        }
    }

    /**
     * Returns PagerSnapHelper's distance, which aligns the target view in the middle of the list.
     */
    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        //获取ItemView索引
        int curPosition = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getBindingAdapterPosition();
        //ItemView左边界位置
        int left = targetView.getLeft();
        //ItemView右边界位置
        int right = targetView.getRight();

        // The parent's measured width is compared with the target's right edge to tell when the
        // last item sits flush with the right side.
        View view = (View) targetView.getParent();

        int parentWidth = view.getMeasuredWidth();

        boolean isLast = false;

        // Example: with 8 items, the target at position 7 whose right edge equals the parent width
        // counts as last even when the returned distance is not 0.
        if (curPosition == layoutManager.getItemCount() - 1 && right == parentWidth) {
            isLast = true;
        }
        int[] ret = super.calculateDistanceToFinalSnap(layoutManager, targetView);

        // The listener fires once per position change: when the target is already aligned, or for
        // the last item flush with the right edge.
        if (listener != null && (lastPosition != curPosition) && (ret[0] == 0 || isLast)) {
            lastPosition = curPosition;
            listener.onPageSelected(curPosition);
        }


        return ret;
    }

    public interface OnPageListener {
        void onPageSelected(int index);
    }
}
