/*
 * Runs once per process, before any activity, to start the UI, utility, token and http libraries,
 * then sends every http request to one server with the login token attached. TokenUtils.init must
 * run before the interceptor is added, because the interceptor reads the token on every request.
 */
package com.sylelin.qb;

import android.app.Application;
import android.content.SharedPreferences;

import com.sylelin.qb.utils.CallbackUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Sets up what the app needs at start: UI context, token storage and http (base URL, token header); the first start
 * sends the install report.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XUI.init(this);
        XUtil.init(this);
        TokenUtils.init(this);
        XHttpSDK.init(this);
        // The system property qb.api.baseUrl (tests, start) wins over the built-in setting.
        HttpUrl base = HttpUrl.get(System.getProperty("qb.api.baseUrl", getString(R.string.api_base_url)));
        XHttpSDK.setBaseUrl(base.toString());
        // Runs for each request as it is sent, so a later login or logout affects the next call
        // without any new setup.
        XHttpSDK.addInterceptor(chain -> {
            Request request = chain.request();
            // A call that names another host (activateApp) goes to the configured server too.
            request = request.newBuilder().url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
            if (TokenUtils.isLoggedIn()) {
                request = request.newBuilder().header("Authorization", TokenUtils.getToken()).build();
            }
            return chain.proceed(request);
        });
        SharedPreferences prefs = getSharedPreferences("qb_app", MODE_PRIVATE);
        if (!prefs.getBoolean("install_reported", false)) {
            // The flag is written before the report goes out, so the report is sent at most once
            // per install, even if it fails.
            prefs.edit().putBoolean("install_reported", true).apply();
            CallbackUtil.reportInstall(this);
        }
    }
}
