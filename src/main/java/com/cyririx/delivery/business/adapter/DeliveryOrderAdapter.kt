/*
 * Binds each delivery order to a row of a load-more list. Text fields come straight from the
 * order, and a nested horizontal list previews up to three goods images. The order type decides
 * whether a success icon or an action button shows. convert runs for each bound row and calls
 * initDoodAdapter to fill the nested list.
 */
package com.cyririx.delivery.business.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyririx.delivery.business.R
import com.cyririx.delivery.common.entity.HomeOrderBean

class DeliveryOrderAdapter : BaseQuickAdapter<HomeOrderBean, BaseViewHolder>(R.layout.item_deliveryman_order_),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: HomeOrderBean) {
        helper.setText(R.id.order_no, String.format("订单号: %s", item.orderNo))
        val note = helper.getView<TextView>(R.id.note)
        // The note row is hidden when remark is null or empty, but its text is still set on the
        // next line either way.
        note.visibility = if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
        helper.setText(R.id.note, String.format("备注: %s", item.remark))
        helper.setText(R.id.total_fee, String.format("¥%s", item.totalPrice))
        helper.setText(
            R.id.send_address,
            String.format("%s %s %s", item.receiveHospitalName, item.receiveDepartmentName, item.receiveWardName)
        )
        helper.setText(R.id.customer_name, String.format("%s %s", item.receiveName, item.receiveMobile))

        initDoodAdapter(helper, item)
        // This uses the same three-item threshold as initDoodAdapter. With 5 goods, three images
        // show and the more box shows goodsNumber, which is read from the order, not from the list
        // size.
        if (item.orderGoodsItemVOList.size > 3) {
            helper.setVisible(R.id.more_container, true)
            helper.setText(R.id.product_num, String.format("更多\n(%s) ", item.goodsNumber))
        } else {
            helper.setVisible(R.id.more_container, false)
        }
        val superButton = helper.getView<SuperButton>(R.id.submit)
        // Type 4 swaps the button for the success icon, while 3 and 2 show the button with
        // different labels. Any other value leaves both views as they were.
        if (item.orderType == 4) {
            helper.setVisible(R.id.iv_send_success, true)
            superButton.visibility = View.GONE
        } else if (item.orderType == 3) {
            helper.setVisible(R.id.iv_send_success, false)
            superButton.visibility = View.VISIBLE
            superButton.text = "确认送达"
        } else if (item.orderType == 2) {
            helper.setVisible(R.id.iv_send_success, false)
            superButton.visibility = View.VISIBLE
            superButton.text = "开始配送"
        }

    }

    /**
     * Gives the row's good_list a horizontal layout manager and a new OrderGoodItemAdapter on
     * every bind. The adapter gets the first three goods, or the whole list if it is shorter;
     * subList is a view of the order's own list, not a copy.
     */
    private fun initDoodAdapter(helper: BaseViewHolder, item: HomeOrderBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.good_list)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = OrderGoodItemAdapter()
        recyclerView.adapter = adapter
        if (item.orderGoodsItemVOList.size > 3) {
            adapter.setNewData(item.orderGoodsItemVOList.subList(0, 3))
        } else {
            adapter.setNewData(item.orderGoodsItemVOList)
        }
    }
}
