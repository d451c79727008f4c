/*
 * Fetches one goods item by id and publishes it through goodsDetail, which holds the parsed bean
 * on success and null on error, so observers treat null as failure.
 */
package com.cyririx.delivery.business.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.net.ApiRequestCallBack
import com.cyririx.delivery.common.entity.GoodsDetailBean
import com.cyririx.delivery.common.net.CommonApiClient

import java.util.HashMap

class GoodsDetailViewModel : BaseViewModel() {

    val goodsDetail = MutableLiveData<GoodsDetailBean?>()

    fun getGoodsDetail(goodsId: String) {
        val params = HashMap<String, Any>()
        params.put("goodsId",goodsId)
        CommonApiClient.getClient().getGoodsDetail(convert(params), object: ApiRequestCallBack<GoodsDetailBean>(){
            override fun onSuccess(data: GoodsDetailBean) {
                loadingShowLD.value = false
                goodsDetail.value = data
            }

            override fun onError(code: String?, message: String?) {
                // The base onError runs first, then the loading flag is cleared and null is posted
                // so observers can leave their waiting state.
                super.onError(code, message)
                loadingShowLD.value = false
                goodsDetail.value = null
            }
        })
    }

}
