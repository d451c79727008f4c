/*
 * Walks the app's startup as a rider would see it. It resolves the launcher activity and builds it
 * through its whole lifecycle, then loops: it waits for the next activity started and builds that
 * one, printing each screen's visible texts and open dialogs. The loop ends when no activity
 * starts within waitUntil's limit, so the last screen printed is where the app settled.
 */
package com.cyririx.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app under Robolectric from the launcher activity the
 * manifest declares, against the back end stand-in, follows the activities it starts and prints what
 * each screen shows. Not one of the tests (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("== application: " + app().getClass().getName() + " (from the manifest)");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // Takes the first resolved launcher activity; if the manifest declares none, get(0) throws
        // before any screen is built.
        ResolveInfo info = app().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> first = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        long started = System.currentTimeMillis();
        // setup runs create, start, resume and makes the window visible, so the views exist before
        // printing; the explicit class name targets exactly the resolved activity.
        Activity screen = Robolectric.buildActivity(first, launcher.setClassName(app(), first.getName())).setup().get();
        while (true) {
            print(screen);
            Intent[] next = new Intent[1];
            try {
                // waitUntil reports a timeout with AssertionError, used here as the normal end of
                // the walk. The lambda writes into a one-element array because a captured local
                // must be effectively final.
                waitUntil("the next screen", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
            } catch (AssertionError none) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // isFinishing tells whether the previous screen closed itself when it opened the next
            // one. The elapsed time counts from the first screen's creation, not from the previous
            // step.
            System.out.println("-- " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " closed" : " stays")
                    + ", opened " + type.getSimpleName() + " after " + (System.currentTimeMillis() - started) + " ms");
            // Builds from the captured intent so any extras the app put on it reach the new
            // screen.
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView(), "   ");
        // ShadowDialog keeps every dialog shown during the run, so isShowing filters out dismissed
        // ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   dialog over it: " + dialog.getClass().getSimpleName());
                printTexts(dialog.getWindow().getDecorView(), "     ");
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // A hidden view hides its whole subtree, so returning here also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text wins over hint: an empty EditText prints its hint instead, and an empty TextView
        // without a hint prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " (hint): " + ((TextView) view).getHint());
        } else if (view instanceof android.webkit.WebView) {
            // A WebView prints the last URL loaded into it, since it has no TextView text.
            System.out.println(indent + "WebView: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
        // Children print at the same indent, so a screen comes out as one flat list in layout
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
