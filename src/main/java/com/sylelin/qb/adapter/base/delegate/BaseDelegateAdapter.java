/*
 * Delegate adapter for items of any type that builds each holder by inflating the layout resource
 * a subclass returns for the view type. It wraps the inflated view in the library's
 * RecyclerViewHolder.
 */
package com.sylelin.qb.adapter.base.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

public abstract class BaseDelegateAdapter<T> extends XDelegateAdapter<T, RecyclerViewHolder> {

    public BaseDelegateAdapter() {
    }

    public BaseDelegateAdapter(Collection<T> items) {
        super(items);
    }

    @NonNull
    @Override
    protected RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateItemView(parent, getLayoutResId(viewType)));
    }

    protected abstract int getLayoutResId(int viewType);
}
