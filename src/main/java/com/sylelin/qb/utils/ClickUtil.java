/*
 * Throttles clicks app-wide through one shared timestamp. isClickAllowed returns true only when
 * more than 1000 ms have passed since the last allowed click.
 */
package com.sylelin.qb.utils;

public class ClickUtil {

    private static long lastClickTime;

    /**
     * 判断单位时间内是否重复点击
     */
    public static synchronized boolean isClickAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        //如果两次间隔大于1000ms,允许响应点击事件,否则忽略
        if (currentTimeMillis - lastClickTime > 1000L) {
            // Only allowed clicks move the timestamp. For example, tapping every 600 ms is allowed
            // at 0, 1200 and 2400 ms, so the taps in between are dropped but the window never
            // slides forward forever.
            lastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }

}
