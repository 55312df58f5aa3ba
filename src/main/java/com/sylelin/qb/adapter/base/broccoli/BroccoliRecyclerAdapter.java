/*
 * Base list adapter that shows Broccoli placeholders on every row until refresh is first called.
 * After that, rows are bound with real data. A Broccoli is kept for each item view in a map, so a
 * recycled view reuses its own instance. Subclasses register placeholders in setupBroccoli and
 * fill real data in the three-argument bindData.
 */
package com.sylelin.qb.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

public abstract class BroccoliRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private Map<View, Broccoli> broccoliMap = new HashMap<>();
    private boolean dataLoaded;

    protected abstract void setupBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    protected abstract void bindData(RecyclerViewHolder holder, T item, int position);

    @Override
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // The flag is never reset, so once any refresh has run, every later bind takes the data
        // path.
        dataLoaded = true;
        return super.refresh(collection);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder viewHolder, int position, T item) {
        // Entries are never removed, so the map holds one Broccoli for each item view ever bound.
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
            // setupBroccoli runs again on every unloaded bind, before show is called.
            setupBroccoli(viewHolder, broccoli);
            broccoli.show();
        }
    }
}
