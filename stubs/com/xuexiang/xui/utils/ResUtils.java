// Stand-in for XUI's ResUtils (com.xuexiang:xui, not served): only the members this app calls (context from XUI.init).
package com.xuexiang.xui.utils;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(@StringRes int resId) {
        return XUI.getContext().getString(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }
}
