/*
 * Opens the goods detail screen through its ARouter path with a goods id, then checks that the
 * data fetched for that id reaches the views: name, description, stock, price with two decimals,
 * sales count, three banner images and the title bar text. The name is awaited with waitUntil
 * because the data arrives asynchronously. The later assertions assume the rest of the page was
 * filled in the same pass.
 */
package com.cyririx.delivery.business;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.business.ui.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends AppTestSupport {

    @Test
    public void goodsDetailShowsItsImagesAndFigures() {
        ARouter.getInstance().build("/business/goods/detail").withString("goodsId", "G1003").navigation();
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitUntil("goods", () -> text(root, R.id.goods_name).equals("水果拼盘"));
        assertEquals("当季水果切块拼盘", text(root, R.id.goods_des));
        assertEquals("30", text(root, R.id.left_num));
        assertEquals("25.00", text(root, R.id.goods_price));
        assertEquals("158", text(root, R.id.sale_count));
        assertEquals(3, ((BGABanner) root.findViewById(R.id.banner)).getItemCount());
        assertEquals("商品详情", text(root, R.id.tv_title));
    }
}
