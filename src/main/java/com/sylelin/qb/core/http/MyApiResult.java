/*
 * Envelope of an int code, a message and a typed payload, printed by toString.
 */
package com.sylelin.qb.core.http;

import com.google.gson.annotations.SerializedName;

public class MyApiResult<T> {

    /**
     * Gson writes "Code" and, when reading, accepts "Code" or "code"; the other two fields follow
     * the same rule.
     */
    @SerializedName(value = "Code", alternate = "code")
    private int code;

    @SerializedName(value = "Msg", alternate = "msg")
    private String msg;

    @SerializedName(value = "Data", alternate = "data")
    private T data;

    @Override
    public String toString() {
        return "ApiResult{" +
                "Code='" + code + '\'' +
                ", Msg='" + msg + '\'' +
                ", Data=" + data +
                '}';
    }
}
