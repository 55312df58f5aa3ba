// Stand-in for Broccoli (me.samlss:broccoli:1.0.0, not served): placeholder backgrounds on views while content loads.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
    private final Set<View> mViews = new LinkedHashSet<>();
    private final Map<View, Drawable> mBackgrounds = new LinkedHashMap<>();

    public Broccoli addPlaceholders(View... views) {
        Collections.addAll(mViews, views);
        return this;
    }

    public void show() {
        for (View view : mViews) {
            if (!mBackgrounds.containsKey(view)) {
                mBackgrounds.put(view, view.getBackground());
            }
            view.setBackgroundColor(PLACEHOLDER_COLOR);
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : mBackgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        mBackgrounds.clear();
        mViews.clear();
    }
}
