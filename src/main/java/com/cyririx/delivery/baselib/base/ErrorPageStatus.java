package com.cyririx.delivery.baselib.base;

/**
 * Why a page failed: the error code ("8080" for the network) and message.
 */
public class ErrorPageStatus {
    private final String code;
    private final String msg;

    public ErrorPageStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }
}
