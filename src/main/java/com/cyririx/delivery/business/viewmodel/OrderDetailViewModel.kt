/*
 * Loads one order by its number, showing the loading flag during the request, and publishes the
 * OrderBean through orderDetail, or null when the request fails.
 */
package com.cyririx.delivery.business.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.net.ApiRequestCallBack
import com.cyririx.delivery.common.entity.OrderBean
import com.cyririx.delivery.common.net.CommonApiClient

import java.util.HashMap

class OrderDetailViewModel : BaseViewModel() {

    val orderDetail = MutableLiveData<OrderBean?>()

    fun getOrderDetail(orderNo: String) {
        loadingShowLD.value = true
        val params = HashMap<String, Any>()
        params.put("orderNo",orderNo)
        CommonApiClient.getClient().getOrderDetail(convert(params), object: ApiRequestCallBack<OrderBean>(){
            override fun onSuccess(data: OrderBean) {
                loadingShowLD.value = false
                orderDetail.value = data
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                // Null replaces any earlier order, so an observer shows no stale detail after a
                // failed reload.
                orderDetail.value = null
            }
        })
    }
}
