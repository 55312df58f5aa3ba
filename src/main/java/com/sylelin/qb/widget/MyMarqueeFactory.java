/*
 * Builds the marquee's item views: for each GoodsInfo the base MarqueeFactory asks for, it
 * inflates one marquee_view_item layout and writes the goods name into its tv_title text view. The
 * inflater is made once from the constructor's context and reused for every item.
 */
package com.sylelin.qb.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;

/**
 * Marquee lines of the home page: one marquee_view_item per GoodsInfo, showing its name.
 */
public class MyMarqueeFactory extends MarqueeFactory<ConstraintLayout, GoodsInfo> {

    private final LayoutInflater inflater;

    public MyMarqueeFactory(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ConstraintLayout generateMarqueeItemView(GoodsInfo data) {
        // With a null parent, the layout_ attributes of the root are not applied at inflation.
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.marquee_view_item, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(data.getName());
        return view;
    }
}
