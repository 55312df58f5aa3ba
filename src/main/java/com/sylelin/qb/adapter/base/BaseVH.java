package com.sylelin.qb.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder without a usable item view; the protected constructor hands null up.
 */
public class BaseVH extends RecyclerView.ViewHolder {
    protected BaseVH() {
        super(null);
    }

}
