/*
 * Turns a stream of envelopes into a stream of payloads by applying MyHttpResultFuc to each item.
 */
package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.model.ApiResult;
import com.xuexiang.xhttp2.transform.HttpResultTransformer;
import com.xuexiang.xhttp2.transform.func.HttpResponseThrowableFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class MyHttpResultTransformer<T> extends HttpResultTransformer<T> {
    @Override
    public ObservableSource<T> apply(Observable<ApiResult<T>> upstream) {
        // onErrorResumeNext hands any error, including the unwrapping ServerException, to
        // HttpResponseThrowableFunc.
        return upstream.map(new MyHttpResultFuc<T>())
                .onErrorResumeNext(new HttpResponseThrowableFunc<T>());
    }
}
