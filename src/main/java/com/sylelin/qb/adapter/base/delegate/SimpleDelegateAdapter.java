/*
 * Delegate adapter with one layout resource and one layout helper, both fixed at construction.
 * Every view type inflates the same layout, and vlayout receives the stored helper as given.
 * Subclasses only have to bind items.
 */
package com.sylelin.qb.adapter.base.delegate;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.Collection;

public abstract class SimpleDelegateAdapter<T> extends BaseDelegateAdapter<T> {
    private int layoutResId;
    private LayoutHelper layoutHelper;

    public SimpleDelegateAdapter(int layoutResId, LayoutHelper layoutHelper) {
        this.layoutResId = layoutResId;
        this.layoutHelper = layoutHelper;
    }


    public SimpleDelegateAdapter(int layoutResId, LayoutHelper layoutHelper, Collection<T> items) {
        super(items);
        this.layoutResId = layoutResId;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}
