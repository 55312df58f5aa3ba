/*
 * Gives every activity an optional view binding, made right after the platform's onCreate. It also
 * has page-opening and JSON helpers that forward to BaseFragment, so activities and pages bundle
 * arguments and encode JSON the same way. A subclass whose createBinding returns null keeps
 * binding null and must set its own content.
 */
package com.sylelin.qb.core;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

/**
 * Base of the app's activities: the content comes from {@link #createBinding} when it gives one, else the subclass
 * sets its own.
 */
public class BaseActivity<Binding extends ViewBinding> extends XPageActivity {
    protected Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass's createBinding can read the intent. binding is
        // set once the subclass's own call to super.onCreate returns.
        binding = createBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    protected Binding createBinding(LayoutInflater inflater) {
        return null;
    }

    /**
     * Opens a page with one argument (see {@link BaseFragment#openPage(Class, String, Object)}).
     */
    public Fragment openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        return openPage(clazz, BaseFragment.toBundle(key, value));
    }

    /**
     * The page on top, or null when no page is open.
     */
    public BaseFragment getActivePage() {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        return page instanceof BaseFragment ? (BaseFragment) page : null;
    }

    public static String toJson(Object object) {
        return BaseFragment.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return BaseFragment.fromJson(json, classOfT);
    }
}
