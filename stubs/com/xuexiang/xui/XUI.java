// Stand-in for XUI's XUI entry class (com.xuexiang:xui, not served): keeps the application context for ResUtils.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public class XUI {
    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
