// Stand-in for XHttp2's ApiException (com.github.xuexiangjys:XHttp2, not served): only the members this app calls.
package com.xuexiang.xhttp2.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ApiException extends Exception {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    // Turns any failure of a request into an ApiException, with XHttp2's messages and codes.
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).message(), ((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            return new ApiException("解析错误", 5001);
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException("网络连接超时，请稍后再试", 5005);
        } else if (e instanceof IOException) {
            return new ApiException("网络连接异常，请稍后再试", 5002);
        }
        ApiException ex = new ApiException(String.valueOf(e), 5000);
        ex.initCause(e);
        return ex;
    }
}
