// Stand-in for XHttp2's ApiResult (com.github.xuexiangjys:XHttp2, not served): the {code, msg, data} envelope, success when code == 0.
package com.xuexiang.xhttp2.model;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {

    @SerializedName(value = "Code", alternate = "code")
    private int code;
    @SerializedName(value = "Msg", alternate = "msg")
    private String msg;
    @SerializedName(value = "Data", alternate = "data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
