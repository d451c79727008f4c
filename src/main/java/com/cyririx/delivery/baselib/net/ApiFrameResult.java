package com.cyririx.delivery.baselib.net;

/**
 * Reply envelope of every endpoint: code "200" carries data, any other code carries the server's
 * message.
 */
public class ApiFrameResult<T> {
    public static final String CODE_SUCCESS = "200";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
