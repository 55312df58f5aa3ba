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
     * Runs build() only while mRetrofit is still null, so calling this on every toObservable() does not repeat the setup.
     */
    private void ensureInitialized() {
        if(mRetrofit == null){
            build();
        }
    }

    /**
     * Overridden only to return this typed as MyHttpRequest, keeping call chains on the subclass.
     */
    @Override
    public MyHttpRequest build() {
        super.build();
        return this;
    }

    @Override
    protected Observable<ResponseBody> generateRequest() {
        return null;
    }

    @Override
    protected <T> Observable<CacheResult<T>> toObservable(Observable observable, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // Makes sure build() has run before the chain below is built.
        ensureInitialized();
        return observable.compose(new HttpResultTransformer<>())
                .compose(new HttpSchedulersTransformer<>(mIsSyncRequest, mIsOnMainThread))
                .compose(mRxCache.transformer(mCacheMode, proxy.getCallBack().getType()))
                .retryWhen(new RetryExceptionFunc(mRetryCount, mRetryDelay, mRetryIncreaseDelay));
    }
}
