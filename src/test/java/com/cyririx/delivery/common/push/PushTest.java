/*
 * Tests the push path. The app's receiver, given broadcasts with the SDK's action names, reloads
 * the home order list and posts a notification, and PushHelper binds, removes and retries the
 * rider's alias. Alias operations are observed as ACTION_RECEIVE_MESSAGE broadcasts carrying a
 * JPushMessage, and aliasResults turns them into "sequence:alias" strings so tests can assert
 * order and sequence numbers. Results fed to onAliasOperatorResult decide whether the helper binds
 * again, removes again or stops.
 */
package com.cyririx.delivery.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    /**
     * The payload goes under the SDK's extra key. Idling afterwards lets the receiver's handling,
     * including any reload it starts, begin before the caller checks.
     */
    private static void broadcast(String action, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        // As on a phone, where delivered extras come unparcelled by the boot class loader: the receiver
        // logs the extras as JSON, which would otherwise walk into Robolectric's class loader.
        intent.setExtrasClassLoader(null);
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the adapter's current data list. A reload leaves the size at 20, so the waits detect
     * it by a new list object, compared by identity.
     */
    private static List<?> shownOrders(HomeActivity home) {
        RecyclerView list = home.findViewById(com.cyririx.delivery.business.R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The alias results the push SDK reported, as [sequence, alias] pairs. */
    private static List<String> aliasResults() {
        List<String> results = new ArrayList<>();
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
                JPushMessage message = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_ALIAS_RESULT);
                results.add(message.getSequence() + ":" + message.getAlias());
            }
        }
        return results;
    }

    @Test
    public void aCustomMessageReloadsTheListsAndNotifiesWithATapThatOpensHome() throws Exception {
        HomeActivity home = signIn("rider01", "123456");
        // Waiting for the full first page of 20 ensures the "before" list is the loaded one and
        // not an empty initial list.
        waitUntil("first page", () -> shownOrders(home).size() == 20);
        List<?> before = shownOrders(home);
        broadcast("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"title\":\"新订单\",\"message\":\"您有一笔新的配送订单\"}");
        waitUntil("reload", () -> shownOrders(home) != before && shownOrders(home).size() == 20);
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("新订单", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一笔新的配送订单", notification.extras.getString(Notification.EXTRA_TEXT));
        PendingIntent tap = notification.contentIntent;
        shadowOf(app()).clearNextStartedActivities();
        // Sending the notification's content intent starts HomeActivity with the parsed message as
        // a MessageExtraBean in the "jpush" extra.
        tap.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("新订单", ((MessageExtraBean) opened.getSerializableExtra("jpush")).getTitle());
    }

    @Test
    public void aPayloadThatIsNotJsonReloadsWithoutANotification() {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> shownOrders(home).size() == 20);
        List<?> before = shownOrders(home);
        // A payload that is not JSON still reloads the list but posts nothing, so a parse failure
        // does not block the refresh.
        broadcast("cn.jpush.android.intent.MESSAGE_RECEIVED", "not json");
        waitUntil("reload", () -> shownOrders(home) != before && shownOrders(home).size() == 20);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void anOpenedNotificationOpensHome() {
        shadowOf(app()).clearNextStartedActivities();
        broadcast("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}");
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The flags are exactly NEW_TASK and CLEAR_TOP. Android needs NEW_TASK to start an
        // activity from a non-activity context such as a receiver.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
        // A notification that is only received starts no activity.
        broadcast("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}");
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aFailedAliasResultFromTheSdkBindsAgain() {
        // With no uid stored, activePush binds no alias and no result is broadcast.
        PushHelper.getInstance().activePush(app());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no uid, no alias", aliasResults().isEmpty());
        // The alias is the uid with its hyphens removed, so "ab-12-cd" is bound as "ab12cd". Its
        // sequence number is read from the result so later assertions can count from it.
        SPUtils.getInstance().put("uid", "ab-12-cd");
        PushHelper.getInstance().activePush(app());
        shadowOf(Looper.getMainLooper()).idle();
        String bound = aliasResults().get(0);
        int sequence = Integer.parseInt(bound.split(":")[0]);
        assertEquals(sequence + ":ab12cd", bound);
        shadowOf(app()).clearBroadcastIntents();
        Intent failure = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE);
        // A 6002 result for the bound sequence leads to a new bind of the same alias under
        // sequence+1.
        failure.putExtra(JPushInterface.EXTRA_ALIAS_RESULT, new JPushMessage(sequence, "ab12cd", 6002));
        app().sendBroadcast(failure);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> results = aliasResults();
        assertEquals((sequence + 1) + ":ab12cd", results.get(results.size() - 1));
        // Failing on and on, it gives up after three attempts in a row.
        shadowOf(app()).clearBroadcastIntents();
        // Failures for sequence+1, +2 and +3 each bring the next bind, up to sequence+4. The
        // failure for sequence+4 brings none.
        for (int i = 1; i <= 4; i++) {
            PushHelper.getInstance().onAliasOperatorResult(app(), new JPushMessage(sequence + i, "ab12cd", 6002));
        }
        assertEquals(List.of((sequence + 2) + ":ab12cd", (sequence + 3) + ":ab12cd", (sequence + 4) + ":ab12cd"), aliasResults());
    }

    @Test
    public void aFailedAliasRemovalAtSignOutRemovesItAgain() {
        SPUtils.getInstance().put("uid", "ab-12-cd");
        PushHelper helper = PushHelper.getInstance();
        helper.activePush(app());
        int sequence = Integer.parseInt(aliasResults().get(0).split(":")[0]);
        // After stopPush and loginOut, a 6002 result for the bind sequence brings exactly one new
        // result with that same sequence and a null alias.
        helper.stopPush(app());
        com.cyririx.delivery.common.util.BusinessUtil.loginOut();
        shadowOf(app()).clearBroadcastIntents();
        helper.onAliasOperatorResult(app(), new JPushMessage(sequence, "ab12cd", 6002));
        assertEquals(List.of(sequence + ":null"), aliasResults());
    }

    @Test
    public void error6018DeletesTheAliasBeforeBindingAgain() {
        SPUtils.getInstance().put("uid", "ab-12-cd");
        PushHelper helper = PushHelper.getInstance();
        helper.activePush(app());
        int sequence = Integer.parseInt(aliasResults().get(0).split(":")[0]);
        shadowOf(app()).clearBroadcastIntents();
        // A 6018 result brings two alias results, under the same sequence and under sequence+1,
        // both for "ab12cd".
        helper.onAliasOperatorResult(app(), new JPushMessage(sequence, "ab12cd", 6018));
        assertEquals(List.of(sequence + ":ab12cd", (sequence + 1) + ":ab12cd"), aliasResults());
        shadowOf(app()).clearBroadcastIntents();
        // Result code 0 brings no further alias operation.
        helper.onAliasOperatorResult(app(), new JPushMessage(sequence + 1, "ab12cd", 0));
        assertTrue(aliasResults().isEmpty());
        // A 6002 result with an unfamiliar sequence and an empty alias still binds the alias built
        // from the stored uid, using the next number, sequence+2.
        helper.onAliasOperatorResult(app(), new JPushMessage(-5, "", 6002));
        assertEquals(List.of((sequence + 2) + ":ab12cd"), aliasResults());
    }
}
