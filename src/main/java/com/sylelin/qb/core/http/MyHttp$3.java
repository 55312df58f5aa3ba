package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.logs.HttpLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Consumer for a Boolean result that passes a fixed message to HttpLog.g.
 */
final class MyHttp$3 implements Consumer<Boolean> {
    @Override
    public void accept(@NonNull Boolean aBoolean) throws Exception {
        HttpLog.g( "removeCache success!!!");
    }
}
