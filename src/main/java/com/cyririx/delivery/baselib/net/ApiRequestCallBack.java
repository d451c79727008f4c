package com.cyririx.delivery.baselib.net;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Result of one request, called on the main thread. Subclasses that override onError call super,
 * which ends the session when the server says it is no longer valid.
 */
public abstract class ApiRequestCallBack<T> {
    /** The server's code for a uid whose session is no longer valid. */
    public static final String CODE_SESSION_INVALID = "401";
    /** The code a failed connection reaches onError with. */
    public static final String CODE_NETWORK = "8080";

    public abstract void onSuccess(T t);

    public void onError(String code, String msg) {
        if (CODE_SESSION_INVALID.equals(code)) {
            LiveEventBus.get("re_login", Integer.class).post(1);
        }
    }
}
