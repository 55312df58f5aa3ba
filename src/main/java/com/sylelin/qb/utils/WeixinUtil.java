/*
 * Each call creates a new WeChat API object for APP_ID. init must run before a pay request is
 * sent, and isWeixinAvailable only asks whether WeChat is installed.
 */
package com.sylelin.qb.utils;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeixinUtil {

    /**
     * The app id WXPayEntryActivity registers too.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private WeixinUtil() {
    }

    /**
     * Registers the app with WeChat, so that pay requests can be sent.
     */
    public static void init(Activity activity) {
        WXAPIFactory.createWXAPI(activity, APP_ID, true).registerApp(APP_ID);
    }

    public static boolean isWeixinAvailable(Context context) {
        return WXAPIFactory.createWXAPI(context, APP_ID).isWXAppInstalled();
    }
}
