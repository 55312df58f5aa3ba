/*
 * Maps each item the Observable emits through CacheResultFunc, so it can be used in a compose()
 * chain.
 */
package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.transform.func.CacheResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

class CacheResultTransformer implements ObservableTransformer {
    @Override
    public ObservableSource apply(@NonNull Observable observable) {
        return observable.map(new CacheResultFunc());
    }
}
