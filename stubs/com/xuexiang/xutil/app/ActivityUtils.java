// Stand-in for XUtil's ActivityUtils (com.github.xuexiangjys.XUtil:xutil-core, not served): only the members this app calls.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    // Starts the activity from the activity on top (or from the application, in a new task).
    public static boolean startActivity(Class<? extends Activity> cls) {
        Context context = XUtil.getActivityOrApp();
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
