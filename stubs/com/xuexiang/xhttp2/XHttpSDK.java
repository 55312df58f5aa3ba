// Stand-in for XHttp2's XHttpSDK (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2;

import android.app.Application;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class XHttpSDK {

    private XHttpSDK() {
    }

    /**
     * The application is ignored in this stub, unlike XHttp2, which keeps it for the library.
     */
    public static void init(Application application) {
        XHttp.reset();
    }

    // Like XHttp2: accepted only when the URL parses and ends with "/".
    public static boolean setBaseUrl(String baseUrl) {
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (url == null || !baseUrl.endsWith("/")) {
            return false;
        }
        XHttp.baseUrl = baseUrl;
        XHttp.reset();
        return true;
    }

    public static void addInterceptor(Interceptor interceptor) {
        XHttp.interceptors.add(interceptor);
        XHttp.reset();
    }
}
