/*
 * Hosts four order lists as tabs over a ViewPager. The tab labels are added in the same order as
 * the pages, so tab i matches page i. initViews finds the tab bar and pager and reads the starting
 * tab from the activity's intent extra pos, which defaults to 0. initTabs then builds the pager
 * adapter, links the tabs to it and selects that starting tab.
 */
package com.sylelin.qb.fragment.trending;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.qb.R;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.databinding.FragmentTrendingBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class TrendingFragment extends BaseFragment<FragmentTrendingBinding> {
    TabSegment tabSegment;

    ViewPager viewPager;

    /**
     * Index of the tab selected after setup; initViews sets it from the intent before initTabs
     * reads it.
     */
    int initialPos = 0;

    private void initTabs() {
        // The adapter serves these instances directly by position.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WaitingOrderFragment());
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new DoneOrderFragment());
        fragmentList.add(new RecycledOrderFragment());
        tabSegment.addTab(new TabSegment.Tab("待发货"));
        tabSegment.addTab(new TabSegment.Tab("已发货"));
        tabSegment.addTab(new TabSegment.Tab("已完成"));
        tabSegment.addTab(new TabSegment.Tab("已回收"));

        // A limit of 4 is above the three other pages, so none of the four pages is destroyed when
        // scrolled off-screen.
        viewPager.setOffscreenPageLimit(4);
        PagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }


            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        // Passing false keeps the tabs added above instead of taking titles from the adapter,
        // which defines none.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_fragment_order_indicator));

        // Both states use the default typeface, and only the selected tab is bold.
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            @Nullable
            public Typeface getTypeface() {
                return Typeface.DEFAULT;
            }

            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        tabSegment.setMode(TabSegment.MODE_FIXED);
        // Runs last, after the pager link, so the starting tab is chosen once the tabs are
        // connected to the pages.
        tabSegment.selectTab(initialPos);
    }

    @NonNull
    @Override
    protected FragmentTrendingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrendingBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        tabSegment = findViewById(R.id.tabSegment);
        viewPager = findViewById(R.id.contentViewPager);

        this.initialPos = getActivity().getIntent().getIntExtra("pos",0);

        initTabs();
    }


}
