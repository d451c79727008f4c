/*
 * Exercises LoginActivity against the test backend: a successful sign-in that stores the rider's
 * profile in SPUtils and binds a push alias, a rejected password, the client-side empty-field
 * checks, and the privacy-policy dialog that gates the screen. Tests that are not about the dialog
 * store privacy_policy as true first, so the dialog does not cover the form. Alias binding is
 * observed through ACTION_RECEIVE_MESSAGE broadcasts that carry a JPushMessage, read back from the
 * application's shadow.
 */
package com.cyririx.delivery.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @Test
    public void rightCredentialsStoreTheRiderBindTheAliasAndOpenHome() {
        // signIn returns the home activity it ended on. A non-null result means the login
        // navigated to home.
        HomeActivity home = signIn("rider01", "123456");
        assertTrue(home != null);
        SPUtils sp = SPUtils.getInstance();
        String uid = sp.getString("uid");
        assertFalse(uid.isEmpty());
        assertEquals("13800000001", sp.getString("phone"));
        assertEquals("张三", sp.getString("user_name"));
        assertEquals("rider01", sp.getString("account"));
        assertEquals("市第一人民医院", sp.getString("hospital_name"));
        boolean bound = false;
        // Scans every alias-result broadcast. Any one whose alias equals the uid with its hyphens
        // removed passes, so unrelated alias results do not fail the test.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
                JPushMessage result = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_ALIAS_RESULT);
                bound |= uid.replace("-", "").equals(result.getAlias());
            }
        }
        assertTrue("alias bound to the uid without '-'", bound);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SPUtils.getInstance().put("privacy_policy", true);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "rider01");
        type(login, R.id.et_password, "wrong");
        click(login.getWindow().getDecorView(), R.id.login_button);
        // This message comes from the server, so it is awaited rather than read at once. The
        // activity stays open and uid stays empty because nothing was stored.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void emptyFieldsToastBeforeAnyRequest() {
        SPUtils.getInstance().put("privacy_policy", true);
        LoginActivity login = launch(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.login_button);
        // These checks run before any request, so the toast is present right after the click. The
        // account is checked before the password.
        assertEquals("账号不能为空", latestToast());
        type(login, R.id.et_phone, "rider01");
        click(login.getWindow().getDecorView(), R.id.login_button);
        assertEquals("密码不能为空", latestToast());
    }

    @Test
    public void privacyDialogShowsUntilAgreedOnce() {
        launch(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming stores privacy_policy as true. ShadowDialog.reset clears the latest-dialog
        // record, so a null after the second launch proves that launch showed no dialog.
        click(dialog.getWindow().getDecorView(), R.id.confirm);
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("privacy_policy"));
        ShadowDialog.reset();
        launch(LoginActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningThePrivacyPolicyClosesTheApp() {
        LoginActivity login = launch(LoginActivity.class);
        // Cancelling finishes LoginActivity and leaves privacy_policy false.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cancel);
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("privacy_policy"));
    }
}
