// Stand-in for XUI's XUIAlphaTextView (com.xuexiang:xui, not served): the layouts use it as a plain AppCompatTextView.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Keeps full alpha when pressed or disabled, unlike XUI's, which fades it.
 */
public class XUIAlphaTextView extends AppCompatTextView {
    public XUIAlphaTextView(Context context) {
        super(context);
    }

    public XUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
