// Stand-in for the JPush Android SDK (not served here). No push server is reached: it keeps this
// device's alias, and reports each alias call's result to the app's
// JPushMessageReceiver by the broadcast cn.jpush.android.intent.RECEIVE_MESSAGE, as the SDK does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ALIAS_RESULT = "alias_result";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        log("init " + context.getPackageName());
    }

    public static void stopPush(Context context) {
        log("stopPush");
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        report(context, new JPushMessage(sequence, newAlias, initialized ? 0 : 6001));
    }

    public static void deleteAlias(Context context, int sequence) {
        String old = alias;
        alias = null;
        report(context, new JPushMessage(sequence, old, initialized ? 0 : 6001));
    }

    private static void report(Context context, JPushMessage message) {
        log("alias " + message.getAlias() + " sequence " + message.getSequence() + " code " + message.getErrorCode());
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ALIAS_RESULT, message);
        context.sendBroadcast(intent);
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d("JPush", text);
        }
    }
}
