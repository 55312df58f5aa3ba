/*
 * Uses the same placeholder scheme as BroccoliRecyclerAdapter, built on SimpleDelegateAdapter.
 * Rows bound before the first replace call register and show Broccoli placeholders through
 * setupBroccoli. Rows bound afterwards drop the placeholders and go to bindData. Items given to
 * the constructor do not set the loaded flag, so they still show as placeholders.
 */
package com.sylelin.qb.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.XDelegateAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {

    /**
     * Holds one Broccoli for each item view, keyed by the view so a recycled view keeps its
     * instance; entries are never removed.
     */
    private Map<View, Broccoli> broccoliMap;
    private boolean dataLoaded = false;

    public BroccoliSimpleDelegateAdapter(int layoutResId, LayoutHelper layoutHelper, Collection<T> items) {
        super(layoutResId, layoutHelper, items);
        broccoliMap = new HashMap<>();
    }


    @Override
    public XDelegateAdapter replace(Collection<T> items) {
        // Set even when items is null, in which case the base replace keeps the old list. append
        // never sets the flag, so appended rows stay placeholders until a replace call.
        dataLoaded = true;
        return super.replace(items);
    }

    @Override
    protected void bindItem(@NonNull RecyclerViewHolder viewHolder, int position, T item) {
        Broccoli broccoli = broccoliMap.get(viewHolder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            broccoliMap.put(viewHolder.itemView, broccoli);
        }

        // Placeholders are shown until the data has been loaded
        if (dataLoaded) {
            broccoli.removeAllPlaceholders();
            bindData(viewHolder, item, position);
        } else {
            setupBroccoli(viewHolder, broccoli);
            broccoli.show();
        }

    }


    protected abstract void setupBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    protected abstract void bindData(RecyclerViewHolder holder, T item, int position);

}
