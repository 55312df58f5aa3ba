// Stand-in for XUtil's ToastUtils (com.github.xuexiangjys.XUtil:xutil-core, not served): only the members this app calls.
package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {

    private ToastUtils() {
    }

    // Short toast with the application context, shown on the main thread.
    public static void toast(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(XUtil.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
