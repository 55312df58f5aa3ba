// Stand-in for XUI's XUIAlphaImageView (com.xuexiang:xui, not served): the layouts use it as a plain AppCompatImageView.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps full alpha when pressed or disabled, unlike XUI's, which fades it.
 */
public class XUIAlphaImageView extends AppCompatImageView {
    public XUIAlphaImageView(Context context) {
        super(context);
    }

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
