/*
 * Common envelope for parsed responses: Gson fills a code, message, success flag, status text and
 * a data payload of type T. isSuccess combines them into one verdict.
 */
package com.github.galnobex.net.retrofit;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 网络返回的结果集基类
 */

public class BaseResponseEntity<T> {

    // code / message 也接受 errCode / errDesc 字段
    @SerializedName(value = "code", alternate = "errCode")
    private int code = Integer.MIN_VALUE;
    @SerializedName(value = "message", alternate = "errDesc")
    private String message;
    @SerializedName("success")
    private boolean successFlag = false;
    private String statusText;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only 0 and 200 count as success codes. The Integer.MIN_VALUE default keeps a response with
     * no code from passing.
     */
    private boolean isSuccessCode() {
        return code == 0
                || code == 200;
    }

    /**
     * Any one signal is enough: statusText equal to success ignoring case, a success code, or a
     * true success flag. For example, code 500 with success true still passes.
     */
    public boolean isSuccess() {
        return (!TextUtils.isEmpty(statusText)
                && "success".equalsIgnoreCase(statusText))
                || isSuccessCode()
                || successFlag;
    }

}
