package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.cache.model.CacheResult;
import com.xuexiang.xhttp2.callback.CallBackProxy;
import com.xuexiang.xhttp2.model.ApiResult;
import com.xuexiang.xhttp2.request.BaseRequest;
import com.xuexiang.xhttp2.transform.HttpSchedulersTransformer;
import com.xuexiang.xhttp2.transform.func.RetryExceptionFunc;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class MyCustomRequest extends BaseRequest<MyCustomRequest> {

    public MyCustomRequest() {
        super("");
    }

    @Override
    public MyCustomRequest d() {
        super.d();
        return (MyCustomRequest) this;
    }

    @Override
    protected Observable<ResponseBody> m() {
        return null;
    }


    /**
     * This calls d() only while B is still null, so repeated calls never rebuild.
     */
    private void ensureBuilt() {
        if (B == null) {
            d();
        }
    }

    /**
     * The builder runs first so that B is set before the chain is assembled.
     */
    @Override
    protected <T> Observable<CacheResult<T>> y(Observable observable, final CallBackProxy<? extends ApiResult<T>, T> callBackProxy) {
        ensureBuilt();
        return observable.
                // 数据转换，执行map接口
                        compose(new MyHttpResultTransformer<T>()) // 这里对后台返回的原始数据进行统一的操作
                // 配置了 Scheduler调度线程
                .compose(new HttpSchedulersTransformer<T>(d, e))
                .compose(r.r(t, callBackProxy.a().c()))
                // 设置重试
                .retryWhen(new RetryExceptionFunc(m, n, o));
    }
}
