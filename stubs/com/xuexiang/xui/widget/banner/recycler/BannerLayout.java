// Stand-in for XUI's recycler BannerLayout (com.xuexiang:xui, not served): a horizontal RecyclerView pager that
// shows its adapter's items, snaps page by page, plays automatically and reports page changes.
package com.xuexiang.xui.widget.banner.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {
    private static final int AUTO_PLAY_INTERVAL = 4000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private OnIndicatorIndexChangedListener mIndexChangedListener;
    private int mCurrentIndex;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                mRecyclerView.smoothScrollToPosition((mCurrentIndex + 1) % adapter.getItemCount());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach FrameLayout in this stub, and no indicator is drawn, while XUI's
     * BannerLayout reads its own attributes, such as the play interval and the indicator, and
     * draws that indicator.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (index != RecyclerView.NO_POSITION && index != mCurrentIndex) {
                        mCurrentIndex = index;
                        if (mIndexChangedListener != null) {
                            mIndexChangedListener.onIndexChanged(index);
                        }
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mCurrentIndex = 0;
        mRecyclerView.setAdapter(adapter);
        restartAutoPlay();
    }

    public BannerLayout setOnIndicatorIndexChangedListener(OnIndicatorIndexChangedListener listener) {
        mIndexChangedListener = listener;
        return this;
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface OnIndicatorIndexChangedListener {
        void onIndexChanged(int position);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
