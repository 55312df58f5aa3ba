// Stand-in for XUI's XUIGroupListView (com.xuexiang:xui, not served): the layouts use it as a plain LinearLayout.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class XUIGroupListView extends LinearLayout {
    public XUIGroupListView(Context context) {
        super(context);
    }

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
