/*
 * Signs in, opens the user-info screen through ARouter, and checks the stored rider profile shown
 * there, the sign-out path, and the protocol web page. Clearing the started-activity queue after
 * signIn drops the home activity, so follow picks up the user-info screen. Sign-out is checked
 * three ways: uid cleared, an alias-result broadcast seen, and a later HomeViewModel request that
 * gets no data.
 */
package com.cyririx.delivery.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.baselib.ui.widget.LoadingWebView;
import com.cyririx.delivery.business.ui.LoginActivity;
import com.cyririx.delivery.business.ui.ProtocolWebActivity;
import com.cyririx.delivery.business.ui.UserinfoActivity;
import com.cyririx.delivery.business.viewmodel.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends AppTestSupport {

    private UserinfoActivity open() {
        signIn("rider01", "123456");
        shadowOf(app()).clearNextStartedActivities();
        ARouter.getInstance().build("/business/user/info").navigation();
        return follow(UserinfoActivity.class);
    }

    @Test
    public void userInfoShowsTheStoredRiderAndVersion() {
        View root = open().getWindow().getDecorView();
        assertEquals("13800000001", OrderDetailTest.right(root, R.id.user_phone));
        assertEquals("张三", OrderDetailTest.right(root, R.id.user_name));
        assertEquals("rider01", OrderDetailTest.right(root, R.id.account));
        assertEquals("市第一人民医院", OrderDetailTest.right(root, R.id.hospital_name));
        assertEquals("V1.0.0", OrderDetailTest.right(root, R.id.check_version));
        // The version row only shows a toast when tapped; the toast is read at once, with no
        // request made.
        click(root, R.id.check_version);
        assertEquals("暂未开放！", latestToast());
    }

    @Test
    public void signOutEndsTheSessionRemovesTheAliasAndOpensLogin() {
        UserinfoActivity user = open();
        // Clearing first means only broadcasts sent during sign-out are counted.
        shadowOf(app()).clearBroadcastIntents();
        click(user.getWindow().getDecorView(), R.id.logout);
        follow(LoginActivity.class);
        assertTrue(user.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("uid"));
        boolean removed = false;
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            removed |= JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction());
        }
        assertTrue("alias removed", removed);
        // A new view model's request after sign-out ends with loading false and no value set, so
        // no data comes back once the uid is cleared.
        HomeViewModel viewModel = new HomeViewModel();
        viewModel.loadTypeCount();
        waitUntil("reply", () -> !Boolean.TRUE.equals(viewModel.loadingShowLD.getValue()));
        assertEquals(null, viewModel.getTypeCount().getValue());
    }

    @Test
    public void protocolOpensAWebPageUnderTheTitleBar() {
        click(open().getWindow().getDecorView(), R.id.sp_btn);
        ProtocolWebActivity protocol = follow(ProtocolWebActivity.class);
        ViewGroup content = protocol.findViewById(android.R.id.content);
        // Idling lets layout run, so the title bar has a measured height to compare with.
        shadowOf(Looper.getMainLooper()).idle();
        View title = content.getChildAt(0);
        assertEquals("用户协议", text(title, R.id.tv_title));
        assertTrue(title.getHeight() > 0);
        // The web container's top margin equals the title bar's height, so the page starts below
        // the bar instead of under it.
        assertEquals(title.getHeight(), ((ViewGroup.MarginLayoutParams) content.getChildAt(1).getLayoutParams()).topMargin);
        LoadingWebView web = content.getChildAt(1).findViewById(R.id.webView);
        // LoadingWebView holds its progress bar as its first child.
        assertTrue(web.getChildAt(0) instanceof ProgressBar);
        assertEquals("https://m.shop.example/mall_dispatch", shadowOf(web).getLastLoadedUrl());
    }
}
