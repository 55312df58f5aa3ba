// Stand-in for XPage's XPageActivity (com.github.xuexiangjys.XPage:xpage-lib, not served): hosts pages (XPageFragments)
// on top of the activity content with a back stack named by page; only the members this app calls.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

public class XPageActivity extends AppCompatActivity {
    private static WeakReference<XPageActivity> sTopActivity;

    public static XPageActivity getTopActivity() {
        return sTopActivity == null ? null : sTopActivity.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sTopActivity = new WeakReference<>(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = new WeakReference<>(this);
    }

    public <T extends XPageFragment> T openPage(Class<T> clazz, Bundle bundle) {
        T page;
        try {
            page = clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create page " + clazz.getName(), e);
        }
        page.setArguments(bundle != null ? bundle : new Bundle());
        String name = XPageFragment.getPageName(clazz);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction().add(android.R.id.content, page, name);
        // The page below is hidden while this one shows, and shown again when this one is popped.
        Fragment below = fm.findFragmentById(android.R.id.content);
        if (below instanceof XPageFragment) {
            transaction.hide(below);
        }
        // The first page of an activity without content of its own is its root (back closes the activity).
        if (fm.getBackStackEntryCount() > 0 || ((ViewGroup) findViewById(android.R.id.content)).getChildCount() > 0) {
            transaction.addToBackStack(name);
        }
        transaction.commitAllowingStateLoss();
        return page;
    }

    public void popToBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * The bundle is never read in this stub, while XPage hands it to the page it returns to.
     */
    public void popToBack(String pageName, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (pageName.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(pageName, 0);
                return;
            }
        }
        // The page is not in this activity (e.g. it lives in the one below): leave the current page.
        popToBack();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
