// Stand-in for XHttp2's BaseResponseInterceptor (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class BaseResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response tmp = onAfterRequest(response, chain, response.peekBody(Long.MAX_VALUE).string());
        return tmp != null ? tmp : response;
    }

    // Sees each response with its body; returns the response to pass on, or null to keep it.
    protected abstract Response onAfterRequest(Response response, Chain chain, String bodyString);
}
