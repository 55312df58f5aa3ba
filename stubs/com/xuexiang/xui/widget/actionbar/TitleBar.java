// Stand-in for XUI's TitleBar (com.xuexiang:xui, not served): the layouts use it as a plain FrameLayout.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Shows no title, back button or actions, unlike XUI's TitleBar.
 */
public class TitleBar extends FrameLayout {
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
