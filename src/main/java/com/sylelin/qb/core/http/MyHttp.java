package com.sylelin.qb.core.http;

import android.app.Application;

import com.xuexiang.xhttp2.cache.RxCache;
import com.xuexiang.xhttp2.cache.converter.SerializableDiskConverter;
import com.xuexiang.xhttp2.cache.model.CacheMode;
import com.xuexiang.xhttp2.https.DefaultHostnameVerifier;
import com.xuexiang.xhttp2.logs.HttpLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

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
        clientBuilder.hostnameVerifier(new DefaultHostnameVerifier());
        clientBuilder
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)  // 15S
                .readTimeout(15000L, TimeUnit.MILLISECONDS) // 15S
                .writeTimeout(15000L, TimeUnit.MILLISECONDS); // 15S

        new Retrofit.Builder();

        RxCache.Builder builder = new RxCache.Builder();
        builder.init(application)
                .diskConverter(new SerializableDiskConverter());
    }

    /**
     * Consumer for a Boolean result that passes a fixed message to HttpLog.i.
     */
    static final class ClearCacheSuccessConsumer implements Consumer<Boolean> {
        @Override
        public void accept(@NonNull Boolean aBoolean) throws Exception {
            HttpLog.i("clearCache success!!!");
        }
    }

    /**
     * Consumer for a Throwable that passes a fixed message to HttpLog.i.
     */
    static final class ClearCacheErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            HttpLog.i("clearCache err!!!");
        }
    }

    /**
     * Consumer for a Boolean result that passes a fixed message to HttpLog.i.
     */
    static final class RemoveCacheSuccessConsumer implements Consumer<Boolean> {
        @Override
        public void accept(@NonNull Boolean aBoolean) throws Exception {
            HttpLog.i("removeCache success!!!");
        }
    }

    /**
     * Consumer for a Throwable that passes a fixed message to HttpLog.i.
     */
    static final class RemoveCacheErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            HttpLog.i("removeCache err!!!");
        }
    }

}
