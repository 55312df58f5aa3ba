// Stand-in for XUtil's StringUtils (com.github.xuexiangjys.XUtil:xutil-core, not served): only the members this app calls.
package com.xuexiang.xutil.common;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
