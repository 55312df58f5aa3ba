package com.sylelin.qb.core.http.callback;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * @describe:无弹框展示的回调
 */
public abstract class NoTipCallBack<T> extends SimpleCallBack<T> {

    private String requestUrl;

    /**
     * 请求失败
     */
    @Override
    public void onError(ApiException apiException) {

        // No toast is shown here. When requestUrl is set, the url is logged with the exception;
        // otherwise only the exception is logged.
        if (!StringUtils.isEmpty(requestUrl)) {
            Logger.e("网络请求的url:" + requestUrl, apiException);
        } else {
            Logger.e(apiException);
        }

    }
}
