package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.logs.HttpLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Consumer for a Throwable that passes a fixed message to HttpLog.g.
 */
final class MyHttp$2 implements Consumer<Throwable> {
    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        HttpLog.g("clearCache err!!!");
    }
}
