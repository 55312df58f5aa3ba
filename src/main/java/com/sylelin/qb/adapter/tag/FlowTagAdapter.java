/*
 * Binds a list of strings to tag views. The base adapter inflates adapter_item_tag, keeps the
 * TextView found by newViewHolder as the holder, and convert sets the text.
 */
package com.sylelin.qb.adapter.tag;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

/**
 * Text tags of a FlowTagLayout: one adapter_item_tag view per string.
 */
public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View convertView) {
        // The layout must contain tv_tag; otherwise the holder is null and convert throws.
        return convertView.findViewById(R.id.tv_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }

    @Override
    protected void convert(TextView textView, String item, int position) {
        textView.setText(item);
    }
}
