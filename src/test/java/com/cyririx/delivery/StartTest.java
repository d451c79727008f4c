/*
 * Checks the splash screen's routing. With no stored uid it opens the login screen, with a uid in
 * SPUtils it opens home, and in both cases it finishes itself. Each test starts from cleared
 * SPUtils state because AppTestSupport empties its cache afterwards.
 */
package com.cyririx.delivery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.ui.HomeActivity;
import com.cyririx.delivery.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void splashOpensLoginWhenSignedOutAndCloses() {
        assertTrue(app() instanceof MyApp);
        Activity splash = launch(SplashActivity.class);
        follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeWhenAUidIsStored() {
        // Stored before launch so the splash finds a uid on its first check.
        SPUtils.getInstance().put("uid", "a-stored-uid");
        Activity splash = launch(SplashActivity.class);
        follow(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }
}
