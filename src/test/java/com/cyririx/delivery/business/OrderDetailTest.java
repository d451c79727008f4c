/*
 * Fetches orders from the test backend through OrderDetailViewModel, opens OrderDetailActivity
 * with the fetched order as its serializable "detail" extra, and checks how fields, pay type,
 * remark and delivery state are rendered. fetch starts a request and polls the LiveData until a
 * value appears. open routes through ARouter and follows to the activity that was started. The
 * first test also taps the action button and polls the server until the order's type moves from 2
 * to 3.
 */
package com.cyririx.delivery.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.business.ui.OrderDetailActivity;
import com.cyririx.delivery.business.viewmodel.OrderDetailViewModel;
import com.cyririx.delivery.common.entity.HomeOrderBean;
import com.cyririx.delivery.common.entity.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTestSupport {

    /**
     * Builds a new view model on each call, so the repeated polls after the button tap make fresh
     * requests instead of rereading a value already held.
     */
    private static OrderBean fetch(String orderNo) {
        OrderDetailViewModel viewModel = new OrderDetailViewModel();
        viewModel.getOrderDetail(orderNo);
        waitUntil("order " + orderNo, () -> viewModel.getOrderDetail().getValue() != null);
        return viewModel.getOrderDetail().getValue();
    }

    private static OrderDetailActivity open(HomeOrderBean order) {
        ARouter.getInstance().build("/business/order/detail").withSerializable("detail", order).navigation();
        return follow(OrderDetailActivity.class);
    }

    /**
     * Reads the text of the TextView at child index 1 inside a SuperTextView. UserInfoTest reuses
     * this for its rows.
     */
    static String right(View root, int id) {
        return ((TextView) ((SuperTextView) root.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void detailShowsTheOrderAndItsButtonMovesItOnTheServer() {
        signIn("rider01", "123456");
        OrderBean order = fetch("D202612010001");
        assertEquals(2, order.getOrderType());
        OrderDetailActivity detail = open(order);
        View root = detail.getWindow().getDecorView();
        assertEquals("市第一人民医院 骨科 5病区", text(root, R.id.send_address));
        assertEquals(order.getReceiveName(), text(root, R.id.name));
        assertEquals("微信", right(root, R.id.tv_pay_type));
        assertEquals("D202612010001", right(root, R.id.tv_order_no));
        // The order time is a millisecond timestamp. Formatting the expected value with the same
        // DateUtil call keeps the comparison independent of the test machine's time zone.
        assertEquals(com.cyririx.delivery.baselib.util.DateUtil.formatTimeStamp(1764550800000L, "yyyy-MM-dd HH:mm:ss"),
                right(root, R.id.tv_order_time));
        // The remark is shown after a fixed label and a newline.
        assertEquals("订单备注：\n请放在护士站", text(root, R.id.remark_des));
        RecyclerView goods = root.findViewById(R.id.list_good);
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertEquals("小米粥", text(first, R.id.product_name));
        assertEquals("大份", text(first, R.id.product_attr));
        View second = row(goods, 1);
        // Several attributes are joined with a full-width semicolon, and the quantity is prefixed
        // with x, so 3 becomes "x3".
        assertEquals("中份；无糖", text(second, R.id.product_attr));
        assertEquals("x3", text(second, R.id.product_num));
        assertEquals("等待配送", text(root, R.id.tv_delivery_state));
        assertEquals("确认", text(root, R.id.deal_order));
        click(root, R.id.deal_order);
        // Tapping "确认" on an order of type 2 should move it to type 3 on the server, so the loop
        // refetches until it does.
        waitUntil("status on the server", () -> fetch("D202612010001").getOrderType() == 3);
    }

    @Test
    public void eachStateShowsItsPictureTextAndButton() {
        signIn("rider01", "123456");
        // Each row holds the order number, expected state text, drawable resource, button
        // visibility, and button text. The button text is null where the button is hidden and its
        // text is not checked.
        Object[][] states = {
                {"D202612010003", "等待配送", R.drawable.icon_delivery_wait, View.VISIBLE, "确认"},
                {"D202612010024", "订单配送中", R.drawable.icon_delivery_ing, View.VISIBLE, "确认送达"},
                {"D202612010027", "订单已完成", R.drawable.icon_delivery_success, View.GONE, null}};
        for (Object[] state : states) {
            View root = open(fetch((String) state[0])).getWindow().getDecorView();
            assertEquals(state[1], text(root, R.id.tv_delivery_state));
            ImageView picture = root.findViewById(R.id.iv_delivery_state);
            // getCreatedFromResId tells which drawable resource the image view's picture was
            // loaded from.
            assertEquals(state[2], shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertEquals(state[3], root.findViewById(R.id.deal_order).getVisibility());
            if (state[4] != null) {
                assertEquals(state[4], text(root, R.id.deal_order));
            }
        }
    }

    @Test
    public void payTypeLabelsAndAnEmptyRemark() {
        signIn("rider01", "123456");
        OrderBean alipay = fetch("D202612010006");
        // The raw pay code is mapped to its label on screen. An empty remark hides the remark view
        // entirely. getpayType returns an empty string for a code it has no label for, here
        // "CASH".
        assertEquals("ZHIFUBAO", alipay.getPayType());
        assertEquals("", alipay.getRemark());
        View root = open(alipay).getWindow().getDecorView();
        assertEquals("支付宝", right(root, R.id.tv_pay_type));
        assertEquals(View.GONE, root.findViewById(R.id.remark_des).getVisibility());
        assertEquals("", alipay.getpayType("CASH"));
    }

    @Test
    public void anUnknownOrderIsRefused() {
        signIn("rider01", "123456");
        OrderDetailViewModel viewModel = new OrderDetailViewModel();
        viewModel.getOrderDetail("D202612010029");
        // A refused order never sets the LiveData, so the wait is for loading to stop rather than
        // for a value. The null afterwards shows the error left it unset.
        waitUntil("reply", () -> !Boolean.TRUE.equals(viewModel.loadingShowLD.getValue()));
        assertEquals(null, viewModel.getOrderDetail().getValue());
    }
}
