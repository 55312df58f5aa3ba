package com.sylelin.qb.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose protected constructor hands the subclass's item view up.
 */
public class BaseVH extends RecyclerView.ViewHolder {
    protected BaseVH(View itemView) {
        super(itemView);
    }

}
