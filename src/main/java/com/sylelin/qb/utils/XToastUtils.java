/*
 * Shows Android toasts through the application context that XUI returns, so callers need no
 * Context of their own. info, success and error all go through toast and look the same; only
 * warning chooses its duration from a millisecond count.
 */
package com.sylelin.qb.utils;

import android.widget.Toast;

import com.xuexiang.xui.XUI;

/**
 * Toasts with the application context XUI keeps (MyApp calls XUI.init at start).
 */
public final class XToastUtils {

    /**
     * No instances: the class holds only static helpers.
     */
    private XToastUtils() {
    }

    public static void toast(String message) {
        Toast.makeText(XUI.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void info(String message) {
        toast(message);
    }

    public static void success(String message) {
        toast(message);
    }

    public static void error(String message) {
        toast(message);
    }

    /**
     * Toast has only a short and a long duration: longer than the short one (2 s) shows long.
     */
    public static void warning(String message, int durationMillis) {
        Toast.makeText(XUI.getContext(), message, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
