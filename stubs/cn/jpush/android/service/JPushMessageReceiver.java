// Stand-in for the JPush Android SDK (not served here): the receiver an app extends to get the
// SDK's operation results.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object result = intent.getSerializableExtra(JPushInterface.EXTRA_ALIAS_RESULT);
        if (result instanceof JPushMessage) {
            onAliasOperatorResult(context, (JPushMessage) result);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
