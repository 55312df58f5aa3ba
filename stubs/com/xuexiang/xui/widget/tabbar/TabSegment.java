// Stand-in for XUI's TabSegment (com.xuexiang:xui, not served): a row of text tabs with an indicator under the
// selected one, linked both ways to a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabSegment extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private int mSelectedIndex = -1;
    private int mMode;
    private Drawable mIndicatorDrawable;
    private TypefaceProvider mTypefaceProvider;
    private ViewPager mViewPager;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TabSegment addTab(Tab item) {
        final int index = mTabs.size();
        mTabs.add(item);
        TextView view = new TextView(getContext());
        view.setText(item.text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(v -> selectTab(index));
        mContainer.addView(view);
        applyMode();
        updateTabs();
        return this;
    }

    /**
     * useAdapterTitle is ignored here, so the tabs stay as added, whereas XUI with true replaces
     * them with the adapter's page titles.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                selectTab(viewPager.getCurrentItem());
            }
        }
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        invalidate();
    }

    public void setTypefaceProvider(TypefaceProvider provider) {
        mTypefaceProvider = provider;
        updateTabs();
    }

    public void setMode(int mode) {
        mMode = mode;
        applyMode();
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelectedIndex = index;
        updateTabs();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void applyMode() {
        // MODE_FIXED: the tabs share the whole width equally; otherwise each tab is as wide as its text.
        setFillViewport(mMode == MODE_FIXED);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mContainer.getChildAt(i).setLayoutParams(lp);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView view = (TextView) mContainer.getChildAt(i);
            boolean selected = i == mSelectedIndex;
            view.setSelected(selected);
            view.setTextColor(selected ? 0xFF333333 : 0xFF999999);
            if (mTypefaceProvider != null) {
                boolean bold = selected ? mTypefaceProvider.isSelectedTabBold() : mTypefaceProvider.isNormalTabBold();
                view.setTypeface(mTypefaceProvider.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndicatorDrawable != null && mSelectedIndex >= 0 && mSelectedIndex < mContainer.getChildCount()) {
            View tab = mContainer.getChildAt(mSelectedIndex);
            int height = mIndicatorDrawable.getIntrinsicHeight() > 0 ? mIndicatorDrawable.getIntrinsicHeight()
                    : (int) (2 * getResources().getDisplayMetrics().density);
            mIndicatorDrawable.setBounds(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight());
            mIndicatorDrawable.draw(canvas);
        }
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public interface TypefaceProvider {
        boolean isNormalTabBold();

        boolean isSelectedTabBold();

        @Nullable
        Typeface getTypeface();
    }
}
