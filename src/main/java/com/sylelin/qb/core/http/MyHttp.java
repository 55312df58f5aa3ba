package com.sylelin.qb.core.http;

import android.app.Application;

import com.xuexiang.xhttp2.cache.RxCache;
import com.xuexiang.xhttp2.cache.converter.SerializableDiskConverter;
import com.xuexiang.xhttp2.cache.model.CacheMode;
import com.xuexiang.xhttp2.https.DefaultHostnameVerifier;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class MyHttp {

    private static Application application;

    private OkHttpClient.Builder clientBuilder;

    /**
     * This reads the static application, so that field must be assigned before construction.
     */
    private MyHttp() {
        CacheMode cacheMode = CacheMode.NO_CACHE;
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.f(new DefaultHostnameVerifier());
        // 15000 ms equals the 15 s noted beside each of the three timeouts.
        clientBuilder
                .e(15000L, TimeUnit.MILLISECONDS)  // 15S
                .i(15000L, TimeUnit.MILLISECONDS) // 15S
                .k(15000L, TimeUnit.MILLISECONDS); // 15S

        new Retrofit.Builder();

        RxCache.Builder builder = new RxCache.Builder();
        builder.o(application)
                .n(new SerializableDiskConverter());
    }

}
