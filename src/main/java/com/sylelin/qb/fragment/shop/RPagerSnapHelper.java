package com.sylelin.qb.fragment.shop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RPagerSnapHelper extends PagerSnapHelper {


    OnPageListener listener;

    int lastPosition = 0;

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
     * Always returns {150, 0}: every snap scrolls 150 px horizontally, whatever the target view's
     * position.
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

        View view = (View) targetView.getParent();

        // Holds the parent's full measured width, so the check below means the item's right edge
        // touches the parent's right edge.
        int parentCenter = view.getMeasuredWidth();

        boolean isLast = false;

        if (curPosition == layoutManager.getItemCount() - 1 && right == parentCenter) {
            isLast = true;
        }
        int[] ret = new int[]{150, 0};

        // With ret[0] fixed at 150, the listener fires only for the last item flush with the right
        // edge, and only once per position change.
        if (listener != null && (lastPosition != curPosition) && (ret[0] == 0 || isLast == true)) {
            lastPosition = curPosition;
            listener.onPageSelected(curPosition);
        }


        return ret;
    }

    public interface OnPageListener {
        void onPageSelected(int index);
    }
}
