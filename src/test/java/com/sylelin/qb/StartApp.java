/*
 * A runnable walkthrough rather than a check: it shows the screen a logged-out start gives, then
 * logs a user in, starts MainActivity again and visits each of the four pages, printing every
 * shown text under a heading. Every read comes after settle, so network answers have landed first.
 */
package com.sylelin.qb;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): launches MainActivity against the stand-in backend and prints what each screen shows.
 * Not part of the test run (its name matches no test pattern); run it with -Dtest=StartApp.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Clearing the stored session makes this start begin logged out.
        TokenUtils.clear();
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        show("First screen (no one is logged in): the login page",
                login.getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        loginAs("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        String[] names = {"home", "mall", "box cabinet", "me"};
        for (int i = 0; i < names.length; i++) {
            // false jumps without the scroll animation, so the page becomes current at once.
            pager.setCurrentItem(i, false);
            settle();
            show("After logging in as 13800000000: page " + i + " (" + names[i] + ")", pages.getItem(i).getView());
        }
    }

    private static void show(String title, View root) {
        System.out.println("==== " + title);
        for (String text : texts(root)) {
            // Line breaks inside a text are flattened, so each view prints on one indented line.
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
