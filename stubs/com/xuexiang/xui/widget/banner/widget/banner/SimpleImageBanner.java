// Stand-in for XUI's SimpleImageBanner (com.xuexiang:xui, not served): the layouts use it as a plain FrameLayout.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A plain FrameLayout here that shows no images and never scrolls, unlike XUI's SimpleImageBanner,
 * which shows a sliding image carousel.
 */
public class SimpleImageBanner extends FrameLayout {
    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
