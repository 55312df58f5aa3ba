/*
 * Checks at creation whether anyone is logged in. With a token it builds the tabbed main screen;
 * without one it shows the login page, and finishes itself in onStop once the login pages have
 * started a new main screen. The pager holds four page instances made once per activity, and the
 * bottom navigation drives it. Selecting an item finds its index in the menu and shows the page at
 * that index, so the menu order must match the order of the pages array.
 */
package com.sylelin.qb.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylelin.qb.R;
import com.sylelin.qb.core.BaseActivity;
import com.sylelin.qb.databinding.ActivityMainBinding;
import com.sylelin.qb.databinding.LayoutMainContentBinding;
import com.sylelin.qb.fragment.home.NewBoxFragment;
import com.sylelin.qb.fragment.mall.MallFragment;
import com.sylelin.qb.fragment.other.LoginFragment;
import com.sylelin.qb.fragment.profile.ProfileFragment;
import com.sylelin.qb.fragment.trending.TrendingFragment;
import com.sylelin.qb.utils.TokenUtils;

/**
 * The start: four pages (home, mall, box cabinet, me) switched by the bottom navigation. The int extra
 * "currentPage" selects the page; TrendingFragment reads the "pos" extra from this activity's intent. While no one is
 * logged in it shows the login page instead.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected ActivityMainBinding createBinding(LayoutInflater inflater) {
        // A null binding leaves BaseActivity without content, and it is the logged-out signal that
        // both onCreate and onStop test.
        return TokenUtils.isLoggedIn() ? ActivityMainBinding.inflate(inflater) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While no one is logged in, the login page is the whole screen (Back on it leaves) and no tab loads.
        if (binding == null) {
            openPage(LoginFragment.class, null);
            return;
        }
        LayoutMainContentBinding content = binding.mainContent;
        Fragment[] pages = {new NewBoxFragment(), new MallFragment(), new TrendingFragment(), new ProfileFragment()};
        // ProfileFragment reloads its numbers in setUserVisibleHint, so the pager keeps calling it.
        content.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        content.bottomNavigation.inflateMenu(R.menu.menu_navigation_bottom);
        Menu menu = content.bottomNavigation.getMenu();
        content.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // Menu items and pages are matched by position: the third menu item shows pages[2].
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    content.viewPager.setCurrentItem(i, false);
                }
            }
            content.toolbar.setTitle(item.getTitle());
            return true;
        });
        // Selecting the item from code fires the listener above, which sets the page and the
        // toolbar title. "currentPage" must be a valid menu index from 0 to 3, otherwise getItem
        // throws.
        content.bottomNavigation.setSelectedItemId(menu.getItem(getIntent().getIntExtra("currentPage", 0)).getItemId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The login pages started the main screen anew on top of this one: this one goes.
        if (binding == null && TokenUtils.isLoggedIn()) {
            // Only this logged-out instance finishes; the new main screen that the login pages
            // started stays on top.
            finish();
        }
    }
}
