/*
 * Base delegate adapter that owns an item list and passes RecyclerView's callbacks to two subclass
 * hooks. createItemViewHolder builds holders, and bindItem receives the holder, the position and
 * the item at that position. The list can be appended to, replaced or cleared. Null input is
 * ignored; any non-null call, even with an empty collection, triggers a full data-set change, as
 * does clear on a non-empty list. append and replace return the adapter for chaining.
 */
package com.sylelin.qb.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class XDelegateAdapter<T, V extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<V> {
    /**
     * Final and owned by the adapter: elements are copied in, so later changes to a caller's
     * collection are not seen here.
     */
    protected final List<T> items = new ArrayList<>();

    public XDelegateAdapter() {
    }

    public XDelegateAdapter(Collection<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public XDelegateAdapter append(Collection<T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
        return this;
    }

    public XDelegateAdapter replace(Collection<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
        return this;
    }

    public void clear() {
        // Skipped when the list is already empty, so no refresh is triggered.
        if (!isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    protected abstract void bindItem(@NonNull V holder, int position, T item);

    @NonNull
    protected abstract V createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    protected View inflateItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }


}
