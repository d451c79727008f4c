package com.cyririx.delivery.common.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * The push SDK's results for this app: alias results go to PushHelper, which binds again on failure.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
    }
}
