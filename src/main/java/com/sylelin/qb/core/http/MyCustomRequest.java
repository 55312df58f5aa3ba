/*
 * Extends the library's request base so that results pass through the project's own result
 * transformer. toObservable first makes sure build() has run, then chains the stages in order.
 * MyHttpResultTransformer unwraps the envelope to its data. HttpSchedulersTransformer applies the
 * sync and main-thread choice. The RxCache transformer applies the cache mode for the callback's
 * type, and retryWhen resubscribes according to the retry count and delays.
 */
package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.cache.model.CacheResult;
import com.xuexiang.xhttp2.callback.CallBackProxy;
import com.xuexiang.xhttp2.model.ApiResult;
import com.xuexiang.xhttp2.request.BaseRequest;
import com.xuexiang.xhttp2.transform.HttpSchedulersTransformer;
import com.xuexiang.xhttp2.transform.func.CacheResultFunc;
import com.xuexiang.xhttp2.transform.func.RetryExceptionFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

import okhttp3.ResponseBody;

public class MyCustomRequest extends BaseRequest<MyCustomRequest> {

    public MyCustomRequest() {
        super("");
    }

    @Override
    public MyCustomRequest build() {
        // Returns this so build() stays chainable as the fluent builder type.
        super.build();
        return this;
    }

    @Override
    protected Observable<ResponseBody> generateRequest() {
        return null;
    }


    /**
     * This calls build() only while mRetrofit is still null, so repeated calls never rebuild.
     */
    private void ensureBuilt() {
        if (mRetrofit == null) {
            build();
        }
    }

    /**
     * The builder runs first so that mRetrofit is set before the chain is assembled.
     */
    @Override
    protected <T> Observable<CacheResult<T>> toObservable(Observable observable, final CallBackProxy<? extends ApiResult<T>, T> callBackProxy) {
        ensureBuilt();
        // Retry sits last, so a retry resubscribes the whole chain, including unwrapping and
        // caching. Errors from any earlier stage, including a failed envelope, reach retryWhen,
        // which decides by its own rules.
        return observable
                // 数据转换，执行map接口
                .compose(new MyHttpResultTransformer<T>()) // 这里对后台返回的原始数据进行统一的操作
                // 配置了 Scheduler调度线程
                .compose(new HttpSchedulersTransformer<T>(mIsSyncRequest, mIsOnMainThread))
                .compose(mRxCache.transformer(mCacheMode, callBackProxy.getCallBack().getType()))
                // 设置重试
                .retryWhen(new RetryExceptionFunc(mRetryCount, mRetryDelay, mRetryIncreaseDelay));
    }

    static class ApiCallBackProxy extends CallBackProxy {
        protected ApiCallBackProxy() { super(null); }
    }

    static class CacheResultDataTransformer implements ObservableTransformer {
        @Override
        public ObservableSource apply(@NonNull Observable lower) {
            // Maps each CacheResult to its data through CacheResultFunc.
            return lower.map(new CacheResultFunc<>());
        }
    }
}
