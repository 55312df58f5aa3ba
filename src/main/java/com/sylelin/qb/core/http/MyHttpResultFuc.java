/*
 * Unwraps a server envelope inside an Rx map. A successful result yields its data, and an
 * unsuccessful one becomes a ServerException.
 */
package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.exception.ServerException;
import com.xuexiang.xhttp2.model.ApiResult;
import com.xuexiang.xhttp2.transform.func.HttpResultFuc;

import io.reactivex.annotations.NonNull;

class MyHttpResultFuc<T> extends HttpResultFuc<T> {
    @Override
    public T apply(@NonNull ApiResult<T> response) throws Exception {
        // ApiResult里面的数据还要继续加工，只有当请求成功，且返回的数据非null的情况下才返回完整的数据，否则统一按异常处理(onError)
        if (response.isSuccess()) {
            if (response.getData() != null) {
                return response.getData();
            } else {
                return null;
            }
        } else {
            // The server's code and message travel in the exception so onError handlers can report
            // the failure.
            throw new ServerException(response.getCode(), response.getMsg());
        }

    }
}
