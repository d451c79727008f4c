/*
 * Shows a paged list of delivery orders for one order type, where each row can place a call, move
 * the order to its next status or open its detail page. The type travels from newInstance through
 * the arguments into onCreate, and onResume writes it into the HomeViewModel that
 * createPageViewModel takes from the activity's provider and hands to the base class. A status
 * change reports back through orderStatusLiveData and reloads the list and counts, and a true
 * "new_order" event also reloads.
 */
package com.cyririx.delivery.business.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyririx.delivery.baselib.base.BasePageFragment
import com.cyririx.delivery.baselib.base.BasePageViewModel
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.adapter.DeliveryOrderAdapter
import com.cyririx.delivery.business.viewmodel.HomeViewModel
import com.cyririx.delivery.common.entity.HomeOrderBean
import com.cyririx.delivery.common.util.MobileUtil

/*
 * 各订单状态列表
 */
class OrderListFragment : BasePageFragment<HomeOrderBean>() {

    companion object {
        /**
         * The key "order_type" must match the one onCreate reads; the value becomes this tab's
         * status filter.
         */
        fun newInstance(order_type: Int) : OrderListFragment {
            val args = Bundle()
            args.putInt("order_type", order_type)
            val fragment = OrderListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var homeViewModel: HomeViewModel
    private var order_type: Int = 0
    private lateinit var orderAdapter: DeliveryOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The type stays 0 when the fragment has no arguments, and Bundle.getInt also returns
            // 0 for a missing key.
            order_type = it.getInt("order_type")
        }
    }

    override fun getListAdapter(): BaseQuickAdapter<HomeOrderBean, BaseViewHolder> {
        // A typed reference is kept so initLogic can register child click ids; initLogic would
        // throw if it ran before this assignment.
        orderAdapter = DeliveryOrderAdapter()
        return orderAdapter
    }

    override fun initLogic() {
        orderAdapter.addChildClickViewIds(R.id.make_phone, R.id.submit, R.id.layout)
        orderAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = listAdapter.getItem(position) as HomeOrderBean
                when (view.id) {
                    R.id.submit -> {
                        // The next status is the row's orderType plus one, so type 2 asks for
                        // status 3.
                        homeViewModel.changeOrderStatus(bean.orderNo, bean.orderType+1)
                    }
                    R.id.make_phone -> {
                        MobileUtil.callPhone(mContext, bean.receiveMobile)
                    }
                    else -> {
                        //详情页面
                        ARouter.getInstance().build("/business/order/detail")
                            .withSerializable("detail", bean)
                            .navigation()
                    }
                }
            }
        })
    }

    override fun createPageViewModel(): BasePageViewModel<HomeOrderBean>? {
        homeViewModel = getShareViewModelProvider(activity).get(HomeViewModel::class.java)
        return homeViewModel
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // changeOrderStatus posts null on success, so null or empty reloads the first page and the
        // tab counts; any other string is the server's error message and is shown as a toast.
        homeViewModel.orderStatusLiveData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                homeViewModel.getNewData()
                homeViewModel.loadTypeCount()
            } else {
                ToastUtils.showShort(it)
            }
        })

        LiveEventBus.get<Any>("new_order")
            .observe(this, Observer {
                // The payload is cast to Boolean, so posting anything else on "new_order" throws;
                // false is ignored.
                if (it as Boolean) {
                    homeViewModel.getNewData()
                }
            })
    }

    override fun getRefreshLayout(): Drawable? {
        return resources.getDrawable(R.color.color_FFF7F7F7)
    }

    override fun onResume() {
        super.onResume()
        // The tabs share one view model, so the tab shown sets its own status, which getData sends
        // as the orderStatus parameter of the list request; a neighbour page built later leaves it.
        // The list is reloaded on every resume.
        homeViewModel.orderStatus = order_type
        homeViewModel.getNewData()
    }
}
