/*
 * Base for the Robolectric tests. Before each test it starts the shared BackendServer once per
 * JVM, or resets it to its seed. After each test it clears, by reflection, the static state held
 * by the router, the event bus, SPUtils and PushHelper. The helpers drive the app as a user would:
 * launch, type, click, then follow the next started activity. waitUntil pumps the main looper
 * while replies come back from other threads, and every waiting helper rests on it.
 */
package com.cyririx.delivery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.business.R;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.common.push.PushHelper;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs each test against a freshly seeded back end stand-in, and clears the static state that the
 * app's libraries keep between the applications Robolectric creates one per test.
 */
public abstract class AppTestSupport {
    /**
     * Static so one server on one port serves every test class in the JVM; nothing here stops it.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Only the first test binds the default port with the default seed; later tests reset the
        // data on the running server instead of starting another one on the same port.
        if (backend == null) {
            backend = new BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DEFAULT_SEED);
            backend.start();
        } else {
            backend.reset();
        }
    }

    @After
    public void clearLibraryState() throws Exception {
        // Each application Robolectric creates runs the app's router init again, and a true
        // hasInit would skip that init. So both flags are cleared, and Warehouse.clear empties the
        // route tables the previous application registered.
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        ((Map<?, ?>) field(LiveEventBusCore.class, "bus").get(LiveEventBusCore.get())).clear();
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
        // Nulling the singleton field means no PushHelper instance carries from one test's
        // application into the next.
        setStatic(PushHelper.class, "mInstance", null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies arrive from the stand-in's thread). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is eight seconds from the first call; a reply that would arrive after 8.1 s
        // fails the wait with the given description.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Idling runs the queued main-thread tasks, which delivers callbacks that other
            // threads posted before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeping 20 ms between polls lets the server and IO threads make progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and creates it as the phone would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil(expected.getSimpleName() + " to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Only the next started activity is checked, so an unexpected screen fails here at once
        // instead of waiting for the expected one.
        assertTrue("started " + next[0], next[0].getComponent().getClassName().equals(expected.getName()));
        // Builds from the captured intent so the extras the app set reach the new activity.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a tall screen, as scrolling to the row would, and returns that row. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // An exact 1080 by 40000 pixel layout puts the rows of typical lists on screen at once, so
        // findViewHolderForAdapterPosition finds rows that a phone would scroll to. A row beyond
        // that height has no holder, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        // Compares against the latest toast only, so a newer toast replacing the expected one
        // makes the wait time out.
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends android.app.Dialog> T shown(Class<T> type) {
        // Returns the first shown dialog of that type still showing, or null if there is none.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        return null;
    }

    protected static String latestToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // Checks the toast's custom view first, then a layout holding the system message id, and
        // last the text Robolectric recorded for the toast.
        View view = ShadowToast.getLatestToast().getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view != null) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the login screen, as a rider does, and returns the home screen it opens. */
    protected static com.cyririx.delivery.ui.HomeActivity signIn(String account, String password) {
        // Stores the privacy_policy flag as accepted before the login screen starts, so sign-in
        // runs from an agreed state.
        SPUtils.getInstance().put("privacy_policy", true);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, account);
        type(login, R.id.et_password, password);
        // Clicking from the decor view finds the button anywhere in the window; click idles the
        // looper once, and follow then waits for the login reply.
        click(login.getWindow().getDecorView(), R.id.login_button);
        return follow(com.cyririx.delivery.ui.HomeActivity.class);
    }
}
