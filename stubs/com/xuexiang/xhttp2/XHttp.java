// Stand-in for XHttp2's XHttp (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.CustomRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class XHttp {

    static String baseUrl;
    static final List<Interceptor> interceptors = new ArrayList<>();
    private static Retrofit retrofit;

    private XHttp() {
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }

    // The shared Retrofit of the global settings, built again after a setting changes.
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return retrofit;
    }

    static synchronized void reset() {
        retrofit = null;
    }
}
