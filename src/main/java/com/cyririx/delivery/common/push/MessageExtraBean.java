package com.cyririx.delivery.common.push;

import java.io.Serializable;

/**
 * A custom push message's payload: the notification's title and text.
 */
public class MessageExtraBean implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
