package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.cache.model.CacheResult;
import com.xuexiang.xhttp2.callback.CallBackProxy;
import com.xuexiang.xhttp2.model.ApiResult;
import com.xuexiang.xhttp2.request.BaseRequest;
import com.xuexiang.xhttp2.transform.HttpResultTransformer;
import com.xuexiang.xhttp2.transform.HttpSchedulersTransformer;
import com.xuexiang.xhttp2.transform.func.RetryExceptionFunc;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class MyHttpRequest extends BaseRequest<MyHttpRequest> {

    public MyHttpRequest() {
        super("");
    }

    /**
     * Runs d() only while B is still null, so calling this on every y() does not repeat the setup.
     */
    private void ensureInitialized() {
        if(B == null){
            d();
        }
    }

    /**
     * Overridden only to return this typed as MyHttpRequest, keeping call chains on the subclass.
     */
    @Override
    public MyHttpRequest d() {
        super.d();
        return this;
    }

    @Override
    protected Observable<ResponseBody> m() {
        return null;
    }

    @Override
    protected <T> Observable<CacheResult<T>> y(Observable observable, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // Makes sure d() has run before the chain below is built.
        ensureInitialized();
        return observable.compose(new HttpResultTransformer<>())
                .compose(new HttpSchedulersTransformer<>(d, e))
                .compose(r.r(t, proxy.a().c()))
                .retryWhen(new RetryExceptionFunc(m, n, o));
    }
}
