// Stand-in for SmartViewHolder of the SmartRefreshLayout 1.x fork (com.github.xuexiangjys.SmartRefreshLayout:refresh-layout,
// not served): only the members this app calls.
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final OnItemClickListener mListener;

    public SmartViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (mListener != null && position >= 0) {
            mListener.onItemClick(v, position);
        }
    }

    public SmartViewHolder text(@IdRes int id, CharSequence sequence) {
        TextView view = findViewById(id);
        view.setText(sequence);
        return this;
    }

    public final <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
