package com.sylelin.qb.core.http.callback;

import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * @describe:带有弹框提示的
 */
public abstract class TipCallBack<T> extends SimpleCallBack<T> {

    private String requestUrl;

    /**
     * 请求失败
     */
    @Override
    public void onError(ApiException apiException) {
        // The toast runs before logging and shows only the exception message, never the url.
        XToastUtils.error(apiException.getMessage());

        // Same logging branch as NoTipCallBack: the url with the exception when requestUrl is set,
        // the exception alone otherwise.
        if (!StringUtils.isEmpty(requestUrl)) {
            Logger.e("网络请求的url:" + requestUrl, apiException);
        } else {
            Logger.e(apiException);
        }
    }
}
