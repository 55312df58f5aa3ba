package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.transform.func.CacheResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

/**
 * Maps each item through CacheResultFunc. Errors and completion pass through unchanged.
 */
class MyCustomRequest$2 implements ObservableTransformer {
    @Override
    public ObservableSource apply(@NonNull Observable lower) {
        return lower.map(new CacheResultFunc<>());
    }
}
