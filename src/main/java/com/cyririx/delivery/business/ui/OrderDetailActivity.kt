/*
 * Shows one delivery order: address, recipient, payment type, order number, total, creation time,
 * remark and product list, plus a state banner and an action button. initLogic sets up the product
 * list and fills the views through updateUi only when detail is non-null, so a null detail leaves
 * the layout as inflated. The action button moves the order forward one status through
 * HomeViewModel, from 2 to 3 and from 3 to 4, and is hidden at 4. Every view comes from the
 * binding made in initView, which must run before initLogic.
 */
package com.cyririx.delivery.business.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.util.DateUtil
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.adapter.OrderProductAdapter
import com.cyririx.delivery.business.databinding.ActivityOrderDetailBinding
import com.cyririx.delivery.business.viewmodel.HomeViewModel
import com.cyririx.delivery.business.viewmodel.OrderDetailViewModel
import com.cyririx.delivery.common.entity.HomeOrderBean
import com.cyririx.delivery.common.util.MobileUtil

class OrderDetailActivity : BaseActivity() {
    /**
     * A public field that the ARouter injector assigns from the "detail" intent extra; it stays
     * null when that extra is missing.
     */
    @JvmField
    var detail: HomeOrderBean? = null
    private lateinit var binding: ActivityOrderDetailBinding
    private lateinit var orderProductAdapter: OrderProductAdapter
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var orderViewModel: OrderDetailViewModel

    override fun lightStatusBar(): Boolean {
        return false
    }

    override fun updateTitleBar() {
        titleBarBuilder.setBackgroundColor(resources.getColor(R.color.color_FF4383F7))
            .setTitle("商品详情")
            .setLeftIcon(R.drawable.nav_icon_back)
            .setTitleColor(resources.getColor(R.color.white))
            .setLeftClick { finish() }
    }

    /**
     * Both view models come from the same provider; the order view model is handed to the base
     * class, while homeViewModel is kept only for the status-change calls in updateUi.
     */
    override fun createViewModel(): BaseViewModel {
        homeViewModel = getViewModelProvider().get(HomeViewModel::class.java)
        orderViewModel = getViewModelProvider().get(OrderDetailViewModel::class.java)
        return orderViewModel
    }

    override fun initView() {
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initLogic() {
        initAdapter()
        detail?.let {
            updateUi(it)
        }
    }

    private fun initAdapter() {
        binding.listGood.layoutManager = LinearLayoutManager(this)
        orderProductAdapter = OrderProductAdapter()
        binding.listGood.adapter = orderProductAdapter
        // Turns off the RecyclerView's own nested scrolling.
        binding.listGood.isNestedScrollingEnabled = false
    }


    private fun updateUi(orderVO: HomeOrderBean) {
        // Joins hospital, department and ward with single spaces, so "A", "B" and "C" give "A B
        // C".
        binding.sendAddress.text = String.format(
            "%s %s %s",
            orderVO.receiveHospitalName,
            orderVO.receiveDepartmentName,
            orderVO.receiveWardName
        )
        binding.name.text = orderVO.receiveName
        binding.tvPayType.setRightString(orderVO.getpayType(orderVO.payType))
        binding.tvOrderNo.setRightString(orderVO.orderNo)
        binding.totalFee.text = orderVO.totalPrice
        // createTime is converted to Long and shown as date and time down to the second.
        binding.tvOrderTime.setRightString(
            DateUtil.formatTimeStamp(
                orderVO.createTime.toLong(),
                "yyyy-MM-dd HH:mm:ss"
            )
        )
        // A null or empty remark hides the remark view; the text on the next line is set either
        // way.
        binding.remarkDes.visibility = if (TextUtils.isEmpty(orderVO.remark)) View.GONE else View.VISIBLE
        binding.remarkDes.text = String.format("订单备注：\n%s", orderVO.remark)

        // toMutableList makes a new list, so the adapter never holds the bean's own list.
        orderProductAdapter.setNewData(orderVO.orderGoodsItemVOList.toMutableList())

        binding.makePhone.setOnClickListener {
            MobileUtil.callPhone(
                baseContext,
                orderVO.receiveMobile
            )
        }
        // Order types other than 2, 3 and 4 leave the banner and the dealOrder button as the
        // layout set them.
        when (orderVO.orderType) {
            //待配送
            2 -> {
                setImage("等待配送", R.drawable.icon_delivery_wait)
                // Each call to updateUi replaces the button's earlier listener, so only the latest
                // order state is acted on.
                binding.dealOrder.visibility = View.VISIBLE
                binding.dealOrder.text = "确认"
                binding.dealOrder.setOnClickListener {
                    homeViewModel.changeOrderStatus(orderVO.orderNo, 3)
                }
            }
            //配送中
            3 -> {
                setImage("订单配送中", R.drawable.icon_delivery_ing)
                binding.dealOrder.visibility = View.VISIBLE
                binding.dealOrder.text = "确认送达"
                binding.dealOrder.setOnClickListener {
                    homeViewModel.changeOrderStatus(orderVO.orderNo, 4)
                }
            }
            //已完成
            4 -> {
                setImage("订单已完成", R.drawable.icon_delivery_success)
                binding.dealOrder.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun setImage(stateText: String, iconDelivery: Int) {
        binding.tvDeliveryState.text = stateText
        binding.ivDeliveryState.setImageResource(iconDelivery)
    }
}
