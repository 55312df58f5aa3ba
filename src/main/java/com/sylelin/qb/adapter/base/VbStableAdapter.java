/*
 * RecyclerView adapter whose list lives in an AsyncListDiffer, so list changes are diffed with
 * VbStableDiffCallback on a background thread. Each item's layout id doubles as its view type.
 * onCreateViewHolder asks the first current item with that layout id to build the holder and hands
 * it the shared RecyclerSupport. Binding goes through the payload overload, which passes the item
 * and the payloads to the holder's bind.
 */
package com.sylelin.qb.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public class VbStableAdapter extends RecyclerView.Adapter<VbBaseVH> {
    private RecyclerSupport support;
    private AsyncListDiffer<VbItemCell> differ;

    public VbStableAdapter(RecyclerSupport support) {
        this.support = support;
        this.differ = new AsyncListDiffer<>(this, new VbStableDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VbBaseVH holder, int position, @NonNull @NotNull List<Object> payloads) {
        holder.bind(differ.getCurrentList().get(position), payloads);
    }

    /**
     * Left empty because RecyclerView calls the payload overload above, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull VbBaseVH holder, int position) {
    }

    @NonNull
    @NotNull
    @Override
    public VbBaseVH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The lookup only works for layout ids present in the current list; an unmatched view type
        // falls through to the exception below.
        for (VbItemCell vbItem : differ.getCurrentList()) {
            if (viewType == vbItem.getLayoutId()) {
                return vbItem.createViewHolder(parent, support);
            }
        }
        throw new IllegalArgumentException("viewType not found");
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return differ.getCurrentList().get(position).getLayoutId();
    }
}
