// Stand-in for XUI's XUIAlphaLinearLayout (com.xuexiang:xui, not served): the layouts use it as a plain LinearLayout.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Keeps full alpha when pressed or disabled, unlike XUI's, which fades it.
 */
public class XUIAlphaLinearLayout extends LinearLayout {
    public XUIAlphaLinearLayout(Context context) {
        super(context);
    }

    public XUIAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
