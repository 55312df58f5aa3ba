/*
 * Checks MainActivity's tab shell and its install report. Each test first logs a fixed phone in at
 * the test server. One test reads the pager's adapter and drives the bottom navigation. The other
 * clears the app's preferences and calls onCreate twice, to see that only the first start after
 * the clear posts a report.
 */
package com.sylelin.qb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.home.NewBoxFragment;
import com.sylelin.qb.fragment.mall.MallFragment;
import com.sylelin.qb.fragment.profile.ProfileFragment;
import com.sylelin.qb.fragment.trending.TrendingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestCase {

    @Before
    public void logIn() throws Exception {
        loginAs("13900000001");
    }

    @Test
    public void fourPagesInOrderSwitchedByTheBottomNavigation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(0) instanceof NewBoxFragment);
        assertTrue(pages.getItem(1) instanceof MallFragment);
        assertTrue(pages.getItem(2) instanceof TrendingFragment);
        assertTrue(pages.getItem(3) instanceof ProfileFragment);
        assertEquals(0, pager.getCurrentItem());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Menu index and page index match: item 1 selects page 1, and item 3 selects page 3.
        nav.setSelectedItemId(nav.getMenu().getItem(1).getItemId());
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void onlyTheFirstStartSendsTheInstallReport() {
        settle(); // this start's report has arrived
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("qb_app", Context.MODE_PRIVATE).edit().clear().commit(); // installed anew
        // Counting from before means reports from earlier tests or this start don't matter; the
        // new report is the one at index before.
        int before = server.activations().size();
        app.onCreate();
        waitFor(() -> server.activations().size() > before);
        assertEquals(0, server.activations().get(before).get("eventType").getAsInt());
        app.onCreate(); // the second start
        settle();
        // Still exactly one more: the second onCreate sent nothing, because the first start had
        // written the preferences again.
        assertEquals(before + 1, server.activations().size());
    }
}
