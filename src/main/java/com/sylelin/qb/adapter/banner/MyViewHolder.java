/*
 * Bare holder that keeps only the item view; SwipeAdapter looks up child views from itemView at
 * bind time.
 */
package com.sylelin.qb.adapter.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public MyViewHolder(View itemView) {
        super(itemView);
    }
}
