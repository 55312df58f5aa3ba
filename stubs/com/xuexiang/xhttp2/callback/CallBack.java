// Stand-in for XHttp2's CallBack (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T response) throws Throwable;
}
