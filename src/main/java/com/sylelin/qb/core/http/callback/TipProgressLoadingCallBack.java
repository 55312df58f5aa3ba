/*
 * On request failure, lets the progress-loading base class handle the error first, then shows an
 * error toast built from the exception and logs it, putting the request url in the log message
 * only when requestUrl is non-empty.
 */
package com.sylelin.qb.core.http.callback;

import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.ProgressLoadingCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

public abstract class TipProgressLoadingCallBack<T> extends ProgressLoadingCallBack<T> {

    private String requestUrl;

    /**
     * 请求失败
     */
    @Override
    public void onError(ApiException apiException) {
        // The base class handles the failure before the toast and log below.
        super.onError(apiException);
        XToastUtils.error(apiException);

        if (!StringUtils.isEmpty(requestUrl)) {
            Logger.e("网络请求的url:" + requestUrl, apiException);
        } else {
            Logger.e(apiException);
        }

    }
}
