/*
 * Handles JPush broadcasts by their action. Custom messages both signal a new order to in-app
 * listeners and raise a system notification. Taps on JPush's own notifications reopen HomeActivity
 * with the push extras. Registration, notification arrival, rich push and connection events are
 * only logged. showNotification turns a parsed MessageExtraBean into a notification whose tap
 * opens HomeActivity carrying that bean.
 */
package com.cyririx.delivery.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.cyririx.delivery.R;
import com.cyririx.delivery.common.push.MessageExtraBean;
import com.cyririx.delivery.ui.HomeActivity;

import java.util.Objects;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, e.g. from reading a missing extras bundle, is logged here rather than
        // thrown out of onReceive.
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.d("JPush " + GsonUtils.toJson(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.d("JPush [MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.d("JPush [MyReceiver] 接收到推送下来的自定义消息: " + extras);
                // Posted before parsing, so listeners of "new_order" hear of the message even when
                // its extras fail to parse.
                LiveEventBus.get("new_order").post(true);

                // A failure while parsing the extras or building the notification is logged here
                // and does not reach the outer catch.
                try {
                    MessageExtraBean messageExtraBean = GsonUtils.fromJson(extras, MessageExtraBean.class);
                    showNotification(context, messageExtraBean);
                } catch (Exception e) {
                    LogUtils.d("JPush " + e.getMessage());
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                // 通知，这里只是SDK接收到了通知，并不代表手机上显示了出来通知
                LogUtils.d("JPush [MyReceiver] 接收到推送下来的通知");

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d("JPush [MyReceiver] 用户点击打开了通知");
                Intent commonIntent = new Intent(context, HomeActivity.class);
                commonIntent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's
                // non-activity context. CLEAR_TOP finishes any activities above an existing
                // HomeActivity so that it comes to the front.
                commonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(commonIntent);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d("JPush [MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.d("JPush [MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d("JPush [MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.d("JPush " + e.getMessage());
        }
    }

    private void showNotification(Context context, MessageExtraBean messageExtraBean) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The package name serves as the single channel id. On Android O and later a notification
        // on a channel that was never created is not shown, so the channel is created first;
        // creating it again with the same id does not add a second one.
        String channelId = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "订单提醒", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            Objects.requireNonNull(manager).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.push_small);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_large));
        builder.setContentTitle(messageExtraBean.getTitle());
        builder.setContentText(messageExtraBean.getMessage());
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Intent msgIntent = new Intent(context, HomeActivity.class);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        msgIntent.putExtra("jpush", messageExtraBean);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is
        // reused and given this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // The current time cast to int serves as the notification id, so messages arriving at
        // different milliseconds get separate notifications instead of replacing each other.
        Objects.requireNonNull(manager).notify((int) System.currentTimeMillis(), builder.build());
    }
}
