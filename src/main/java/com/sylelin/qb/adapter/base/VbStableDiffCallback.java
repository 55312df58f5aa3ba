/*
 * Diff rules for item cells. Two cells are the same item when their layout ids and item keys
 * match, and Objects.equals treats two null item keys as equal. Their contents match when the
 * content keys are equal, and the old cell's content key must not be null.
 */
package com.sylelin.qb.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

class VbStableDiffCallback extends DiffUtil.ItemCallback<VbItemCell> {
    @Override
    public boolean areItemsTheSame(@NonNull @NotNull VbItemCell oldItem, @NonNull @NotNull VbItemCell newItem) {
        return oldItem.getLayoutId() == newItem.getLayoutId() && Objects.equals(oldItem.getItemKey(), newItem.getItemKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull @NotNull VbItemCell oldItem, @NonNull @NotNull VbItemCell newItem) {
        return oldItem.getContentKey().equals(newItem.getContentKey());
    }
}
