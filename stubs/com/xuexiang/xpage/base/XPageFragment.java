// Stand-in for XPage's XPageFragment (com.github.xuexiangjys.XPage:xpage-lib, not served): a page hosted by
// XPageActivity; only the members this app calls.
package com.xuexiang.xpage.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.annotation.Page;

public abstract class XPageFragment extends Fragment {
    private View mRootView;

    static String getPageName(Class<?> clazz) {
        Page page = clazz.getAnnotation(Page.class);
        return page != null && !page.name().isEmpty() ? page.name() : clazz.getSimpleName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflateView(inflater, container);
        initPage();
        return mRootView;
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    protected void initPage() {
        initViews();
        initListeners();
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public Context getAttachContext() {
        return getContext();
    }

    public <T extends XPageFragment> T openPage(Class<T> clazz) {
        return openPage(clazz, null);
    }

    public <T extends XPageFragment> T openPage(Class<T> clazz, Bundle bundle) {
        return ((XPageActivity) requireActivity()).openPage(clazz, bundle);
    }

    public void popToBack() {
        ((XPageActivity) requireActivity()).popToBack();
    }

    public final void popToBack(String pageName, Bundle bundle) {
        ((XPageActivity) requireActivity()).popToBack(pageName, bundle);
    }
}
