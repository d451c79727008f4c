/*
 * Covers ResertUserActivity, reached from LoginActivity's reset link: sending a verification code,
 * the countdown on the code button, the order of client-side checks on submit, and the server's
 * checks of the account-phone match and the code. backend.sentCode reads back the code the test
 * backend issued for a phone, so the success path can type it. A successful reset finishes the
 * screen, clears the stored uid, and lets signIn succeed with the new password.
 */
package com.cyririx.delivery.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.business.ui.ResertUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AppTestSupport {

    private ResertUserActivity open() {
        // Agreeing to the privacy policy up front keeps its dialog off the login screen, so the
        // click reaches the reset link.
        SPUtils.getInstance().put("privacy_policy", true);
        LoginActivity login = launch(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.reset_pwd);
        return follow(ResertUserActivity.class);
    }

    /**
     * Reads the toast straight after the click, which only works for checks done on the device
     * without a request.
     */
    private static void submitExpecting(ResertUserActivity reset, String toast) {
        click(reset.getWindow().getDecorView(), R.id.submit);
        assertEquals(toast, latestToast());
    }

    @Test
    public void aSentCodeResetsThePasswordAndEndsTheSession() {
        // Stores a uid so the test can show that a successful reset clears it.
        SPUtils.getInstance().put("uid", "old-session");
        ResertUserActivity reset = open();
        View root = reset.getWindow().getDecorView();
        type(reset, R.id.et_account, "rider01");
        type(reset, R.id.et_phone, "13800000001");
        click(root, R.id.get_code);
        // The code button disables once the code is sent. Its text shows the seconds left, 60 or
        // 59 depending on whether a tick has already passed.
        waitUntil("countdown", () -> !root.findViewById(R.id.get_code).isEnabled());
        assertTrue(text(root, R.id.get_code).matches("(59|60)s"));
        type(reset, R.id.et_code, backend.sentCode("13800000001"));
        type(reset, R.id.et_new_pwd, "new-pass");
        type(reset, R.id.et_confirm_pwd, "new-pass");
        click(root, R.id.submit);
        waitForToast("修改成功！");
        assertTrue(reset.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("uid"));
        assertTrue(signIn("rider01", "new-pass") != null);
    }

    @Test
    public void theCodeButtonChecksThePhoneAndTheServerChecksTheAccount() {
        ResertUserActivity reset = open();
        View root = reset.getWindow().getDecorView();
        click(root, R.id.get_code);
        assertEquals("请输入手机号", latestToast());
        // A number starting with 12 fails the local format check, so no request is sent.
        type(reset, R.id.et_phone, "12800000001");
        click(root, R.id.get_code);
        assertEquals("手机号格式错误", latestToast());
        type(reset, R.id.et_account, "rider02");
        type(reset, R.id.et_phone, "13800000001");
        click(root, R.id.get_code);
        // The server reports that the account does not match the phone. The button stays enabled,
        // which shows no countdown started.
        waitForToast("账号与手机号不匹配");
        assertTrue(root.findViewById(R.id.get_code).isEnabled());
    }

    @Test
    public void submitChecksEachFieldInOrderAndTheServerChecksTheCode() {
        ResertUserActivity reset = open();
        submitExpecting(reset, "请输入账号");
        type(reset, R.id.et_account, "rider01");
        submitExpecting(reset, "请输入绑定的手机号");
        // Ten digits fail the format check even though the field is not empty.
        type(reset, R.id.et_phone, "1380000000");
        submitExpecting(reset, "手机号格式错误");
        type(reset, R.id.et_phone, "13800000001");
        submitExpecting(reset, "请输入验证码");
        // Any non-empty code passes the local check. This one gets past every field, but the
        // server rejects it and the screen stays open.
        type(reset, R.id.et_code, "000000");
        submitExpecting(reset, "请输入新密码");
        type(reset, R.id.et_new_pwd, "new-pass");
        submitExpecting(reset, "请再次输入新密码");
        type(reset, R.id.et_confirm_pwd, "other-pass");
        submitExpecting(reset, "两次输入的密码不一致");
        type(reset, R.id.et_confirm_pwd, "new-pass");
        click(reset.getWindow().getDecorView(), R.id.submit);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
    }
}
