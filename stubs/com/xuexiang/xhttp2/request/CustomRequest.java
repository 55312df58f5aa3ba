// Stand-in for XHttp2's CustomRequest (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.CallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomRequest {

    public <T> T create(Class<T> service) {
        return XHttp.getRetrofit().create(service);
    }

    // Sends the request on io and reports on the main thread: onSuccess(data) when the result is a success, else onError.
    public <T> Disposable apiCall(Observable<ApiResult<T>> observable, CallBack<T> callBack) {
        callBack.onStart();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (!result.isSuccess()) {
                callBack.onError(new ApiException(result.getMsg(), result.getCode()));
                return;
            }
            try {
                callBack.onSuccess(result.getData());
            } catch (Throwable t) {
                callBack.onError(ApiException.handleException(t));
            }
        }, e -> callBack.onError(ApiException.handleException(e)), callBack::onCompleted);
    }
}
