/*
 * Delegate section that always has exactly one row. The row is inflated from the layout id given
 * at construction and laid out by a new SingleLayoutHelper created on each call. Subclasses still
 * implement onBindViewHolder to fill that row.
 */
package com.sylelin.qb.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public abstract class SingleDelegateAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private int layoutResId;

    public SingleDelegateAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateView(parent, layoutResId));
    }

    protected View inflateView(ViewGroup parent, @LayoutRes int layoutRes) {
        // Passing the parent with attachToRoot false resolves the layout's params against the
        // parent without adding the view, since RecyclerView attaches it itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }
}
