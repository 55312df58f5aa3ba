/*
 * Hooks into XHttp2's response interceptor chain but returns each response unchanged, ignoring the
 * chain and the body string.
 */
package com.sylelin.qb.core.http.interceptor;

import com.xuexiang.xhttp2.interceptor.BaseResponseInterceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MyResponseInterceptor extends BaseResponseInterceptor {
    @Override
    protected Response onAfterRequest(Response response, Interceptor.Chain chain, String bodyString) {
        return response;
    }
}
