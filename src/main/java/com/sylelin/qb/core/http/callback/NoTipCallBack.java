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

        // No toast is shown here. When the b check on requestUrl fails, the url is logged at debug
        // level with the exception; otherwise only the exception is logged at error level.
        if (!StringUtils.b(requestUrl)) {
            Logger.d("网络请求的url:" + requestUrl, apiException);
        } else {
            Logger.e(apiException);
        }

    }
}
