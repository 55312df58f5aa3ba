// Stand-in for XUtil's XUtil (com.github.xuexiangjys.XUtil:xutil-core, not served): only the members this app calls.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class XUtil {

    private static Application sContext;
    private static Activity sTopActivity;

    private XUtil() {
    }

    // Keeps the application and follows the activity on top, as XUtil's ActivityLifecycleHelper does.
    public static void init(Application application) {
        sContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    public static Context getContext() {
        return sContext;
    }

    // The activity on top, or the application when none is.
    public static Context getActivityOrApp() {
        return sTopActivity != null && !sTopActivity.isFinishing() ? sTopActivity : sContext;
    }
}
