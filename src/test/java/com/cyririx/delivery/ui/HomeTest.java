/*
 * Robolectric tests that drive the home screen against the local BackendServer, whose seed gives
 * rider01 23 orders to deliver, 3 delivering and 2 finished, and gives rider02 none finished. Each
 * test signs in first, then reads or acts on the views: the tab titles with their counts, the
 * order list's adapter and rows, and the dialogs, toasts and activities that follow. The helpers
 * tab, list, adapter and row look these up afresh on every call, because tab changes and reloads
 * swap the fragment or its data. Most checks go through waitUntil, since the replies arrive after
 * the call that asks for them.
 */
package com.cyririx.delivery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.R;
import com.cyririx.delivery.business.ui.fragment.OrderListFragment;
import com.cyririx.delivery.common.entity.HomeOrderBean;
import com.cyririx.delivery.common.ui.UpdateDialog;
import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Before
    public void grantAskedPermissions() {
        // These are granted before every test, so the app finds them already held; CALL_PHONE
        // matters to the row phone test, which expects an ACTION_CALL intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String tab(HomeActivity home, int i) {
        // Tab text carries the status name and its count, as "待配送(23)"; a tab index with no tab
        // throws a NullPointerException here.
        return String.valueOf(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(i).getText());
    }

    static OrderListFragment list(HomeActivity home) {
        // ViewPager2 may keep a page built beside the shown one (see eachTabListsItsStatus), so
        // only a resumed OrderListFragment counts as the list on screen.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.isResumed()) {
                return (OrderListFragment) f;
            }
        }
        throw new AssertionError("no order list shown");
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<HomeOrderBean, ?> adapter(HomeActivity home) {
        // The list's views come from the business module, so its R is used rather than this
        // module's R.
        RecyclerView rv = list(home).getView().findViewById(com.cyririx.delivery.business.R.id.recyclerView);
        return (BaseQuickAdapter<HomeOrderBean, ?>) rv.getAdapter();
    }

    @Test
    public void tabsCountOrdersAndListPagesOfTwenty() {
        HomeActivity home = signIn("rider01", "123456");
        // All three counts come from one typeCount reply, so once the first title shows its count
        // the other two can be asserted at once.
        waitUntil("counts", () -> tab(home, 0).equals("待配送(23)"));
        assertEquals("配送中(3)", tab(home, 1));
        assertEquals("已完成(2)", tab(home, 2));
        // The list asks for pages of twenty, so the first page holds 20 of the 23 orders to
        // deliver.
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        adapter(home).getLoadMoreModule().loadMoreToLoading();
        // Page 2 starts at (2 - 1) * 20 = 20 and runs to min(23, 40), which adds the last 3 orders
        // for 23 in all.
        waitUntil("second page", () -> adapter(home).getData().size() == 23);
        // All 23 orders are loaded, so load-more must report End rather than stay ready for
        // another page.
        assertEquals(LoadMoreStatus.End, adapter(home).getLoadMoreModule().getLoadMoreStatus());
        for (HomeOrderBean order : adapter(home).getData()) {
            // Order type 2 is "to deliver", the status of the first tab.
            assertEquals(2, order.getOrderType());
        }
    }

    @Test
    public void eachTabListsItsStatus() {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        // A swipe let go halfway builds the next page, then the pager settles back; a pull then
        // refreshes the tab shown.
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
        // Two OrderListFragments at once show that the half swipe built the second tab's page.
        waitUntil("next page built", () -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment).count() == 2);
        assertEquals(0, pager.getCurrentItem());
        // The list object itself is kept, so the wait below passes only once a reply has replaced
        // the adapter's data.
        List<HomeOrderBean> before = adapter(home).getData();
        list(home).onRefresh(null);
        waitUntil("refreshed", () -> adapter(home).getData() != before);
        // The refresh must still load the shown tab's status (type 2), not that of the page built
        // beside it.
        assertEquals(2, adapter(home).getData().get(0).getOrderType());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // Type 3 is "delivering", and rider01 has 3 such orders.
        waitUntil("delivering list", () -> adapter(home).getData().size() == 3 && adapter(home).getData().get(0).getOrderType() == 3);
        tabs.getTabAt(0).select();
        waitUntil("to-deliver list again", () -> adapter(home).getData().size() == 20 && adapter(home).getData().get(0).getOrderType() == 2);
    }

    static View row(HomeActivity home, int position) {
        RecyclerView rv = list(home).getView().findViewById(com.cyririx.delivery.business.R.id.recyclerView);
        return row(rv, position);
    }

    @Test
    public void startingAndConfirmingADeliveryMoveTheOrderOn() {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        String orderNo = adapter(home).getData().get(0).getOrderNo();
        // A row of type 2 offers "开始配送", and its button moves the order to type 3.
        assertEquals("开始配送", text(row(home, 0), com.cyririx.delivery.business.R.id.submit));
        click(row(home, 0), com.cyririx.delivery.business.R.id.submit);
        // One order moves from to-deliver to delivering: 23 becomes 22 and 3 becomes 4.
        waitUntil("counts after start", () -> tab(home, 0).equals("待配送(22)") && tab(home, 1).equals("配送中(4)"));
        // The list is reloaded without the moved order, so a different order heads it.
        waitUntil("list reloaded", () -> !adapter(home).getData().get(0).getOrderNo().equals(orderNo));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("delivering list", () -> adapter(home).getData().size() == 4);
        View delivering = row(home, 0);
        // On the delivering tab the same button reads "确认送达" and moves the order to type 4.
        assertEquals("确认送达", text(delivering, com.cyririx.delivery.business.R.id.submit));
        click(delivering, com.cyririx.delivery.business.R.id.submit);
        // Delivering drops from 4 to 3 and finished rises from 2 to 3.
        waitUntil("counts after delivery", () -> tab(home, 1).equals("配送中(3)") && tab(home, 2).equals("已完成(3)"));
    }

    @Test
    public void aRefusedStatusChangeShowsTheServersMessage() {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        String orderNo = adapter(home).getData().get(0).getOrderNo();
        // Asking for 4 on an order of type 2 skips a step; the server accepts only the current
        // type plus one, so it refuses.
        new androidx.lifecycle.ViewModelProvider(home).get(com.cyririx.delivery.business.viewmodel.HomeViewModel.class)
                .changeOrderStatus(orderNo, 4);
        waitForToast("订单状态不能变更");
        // The refused change must leave the counts as they were.
        assertEquals("待配送(23)", tab(home, 0));
    }

    @Test
    public void rowPhoneCallsTheReceiverAndRowTapOpensTheDetail() {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        HomeOrderBean order = adapter(home).getData().get(0);
        // Activities started earlier are cleared, so the next started activity is the one the
        // phone button starts.
        shadowOf(app()).clearNextStartedActivities();
        click(row(home, 0), com.cyririx.delivery.business.R.id.make_phone);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the receiver's mobile from the row's order.
        assertEquals("tel:" + order.getReceiveMobile(), call.getDataString());
        click(row(home, 0), com.cyririx.delivery.business.R.id.layout);
        com.cyririx.delivery.business.ui.OrderDetailActivity detail = follow(com.cyririx.delivery.business.ui.OrderDetailActivity.class);
        // The detail screen must open the order of the row that was tapped.
        assertEquals(order.getOrderNo(), detail.detail.getOrderNo());
    }

    @Test
    public void anEmptyStatusShowsTheEmptyView() {
        HomeActivity home = signIn("rider02", "654321");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // rider02 has no finished orders, so this tab must show the empty view with an empty data
        // list.
        waitUntil("empty list", () -> tab(home, 2).equals("已完成(0)") && adapter(home).hasEmptyView()
                && adapter(home).getData().isEmpty());
        assertEquals("暂无订单", text(adapter(home).getEmptyLayout(), com.cyririx.delivery.business.R.id.empty_tips));
    }

    @Test
    public void aFailedRequestShowsTheErrorPageWhoseTapRetries() throws Exception {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        // With the server stopped, the refresh below cannot reach it, and the fragment must show
        // its error page.
        backend.stop();
        OrderListFragment fragment = list(home);
        fragment.onRefresh(null);
        View root = fragment.getView();
        waitUntil("error page", () -> root.findViewById(com.cyririx.delivery.business.R.id.page_error_root) != null);
        assertEquals("网络异常", text(root, com.cyririx.delivery.business.R.id.error_text_des));
        // The new server starts from the seed with no sessions, so the rider signs in again;
        // otherwise the retry would get code 401 and sign out, as in the next test.
        backend = new BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DEFAULT_SEED);
        backend.start();
        signIn("rider01", "123456");
        // root was read before the error page appeared and stays the fragment's view, so tapping
        // the page inside it retries the request.
        click(root, com.cyririx.delivery.business.R.id.page_error_root);
        waitUntil("error page gone", () -> root.findViewById(com.cyririx.delivery.business.R.id.page_error_root) == null);
        waitUntil("list again", () -> adapter(home).getData().size() == 20);
    }

    @Test
    public void anEndedSessionSignsTheRiderOut() throws Exception {
        HomeActivity home = signIn("rider01", "123456");
        waitUntil("first page", () -> adapter(home).getData().size() == 20);
        // A home screen gone before, as on a rotation, takes no part.
        HomeActivity gone = Robolectric.buildActivity(HomeActivity.class).setup().destroy().get();
        // reset ends every session, so the refresh below gets code 401.
        backend.reset();
        list(home).onRefresh(null);
        follow(com.cyririx.delivery.business.ui.LoginActivity.class);
        assertTrue(home.isFinishing());
        // A home screen that was already destroyed must not be finished by the sign-out.
        assertFalse(gone.isFinishing());
        // The sign-out clears the stored uid, which reads back as the empty string.
        assertEquals("", com.blankj.utilcode.util.SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() {
        HomeActivity home = signIn("rider01", "123456");
        // The first press only warns with a toast and keeps the screen open.
        home.onBackPressed();
        assertEquals("再按一次退出应用", latestToast());
        assertTrue(!home.isFinishing());
        // The second press comes at once, well within two seconds, so the screen finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void leftTitleIconOpensUserInfo() {
        HomeActivity home = signIn("rider01", "123456");
        shadowOf(app()).clearNextStartedActivities();
        // The title bar icon is looked up from the window's decor view.
        click(home.getWindow().getDecorView(), R.id.back_menu);
        follow(com.cyririx.delivery.business.ui.UserinfoActivity.class);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() {
        HomeActivity home = signIn("rider01", "123456");
        // The seed's latest version is newer than the app's, so the dialog shows after sign-in
        // without any action.
        waitUntil("update dialog", () -> shown(UpdateDialog.class) != null);
        android.app.Dialog dialog = shown(UpdateDialog.class);
        View root = dialog.getWindow().getDecorView();
        assertEquals("V1.0.1", text(root, R.id.version_name));
        // For this version the cancel button stays visible, so the rider may skip the update.
        assertEquals(View.VISIBLE, root.findViewById(R.id.cancel).getVisibility());
        shadowOf(app()).clearNextStartedActivities();
        click(root, R.id.submit);
        // The download is opened from the home activity, so its shadow holds the started intent.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8089/download/delivery-1.0.1.apk", view.getDataString());
        // Built by hand with "1" as its last argument, the dialog hides cancel and leaves the
        // rider only the update button.
        UpdateDialog forced = new UpdateDialog(home, R.style.MyLoadDialog, "必须更新", "2.0.0", "1");
        assertEquals(View.GONE, forced.findViewById(R.id.cancel).getVisibility());
    }
}
