/*
 * Backs the home order tabs: it loads paged order lists filtered by the mutable orderStatus, the
 * per-type counts, status updates and version info. Each of the three requests other than the
 * paged list raises loadingShowLD, lowers it in both callbacks and writes its result to its own
 * LiveData. For typeCount and versionBean, null is the failure value. orderStatusLiveData works
 * the other way round: null means success and a string carries the error.
 */
package com.cyririx.delivery.business.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.cyririx.delivery.baselib.base.BasePageViewModel
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.net.ApiRequestCallBack
import com.cyririx.delivery.common.entity.HomeOrderBean
import com.cyririx.delivery.common.entity.HomeTypeCount
import com.cyririx.delivery.common.entity.VersionBean
import com.cyririx.delivery.common.net.CommonApiClient

import java.util.LinkedHashMap

class HomeViewModel : BasePageViewModel<HomeOrderBean>() {

    val typeCount = MutableLiveData<HomeTypeCount?>()
    val orderStatusLiveData = MutableLiveData<String?>()
    val versionBean = MutableLiveData<VersionBean?>()

    /**
     * The field is nullable, and a null value would be sent by getData as the text "null".
     */
    var orderStatus: Int? = 0

    override fun getData(pageNo: Int) {
        val pagingParameter = getPagingParameter(pageNo)
        LogUtils.d("http orderStatus---"+orderStatus)
        // Every page request, later pages included, also refreshes the type counts.
        loadTypeCount()
        // The status goes out as a string, so 2 becomes "2".
        pagingParameter.put("orderStatus", orderStatus.toString())
        CommonApiClient.getClient().getOrderList(BaseViewModel.convert(pagingParameter), PageApiCallBack())
    }

    fun changeOrderStatus(orderNo: String, orderStatus: Int) {
        loadingShowLD.value = true
        val params = LinkedHashMap<String, Any>()
        params.put("orderNo", orderNo)
        params.put("orderStatus", orderStatus.toString())
        CommonApiClient.getClient().orderStatusUpdate(BaseViewModel.convert(params), object: ApiRequestCallBack<Any?>(){
            override fun onSuccess(t: Any?) {
                loadingShowLD.value = false
                // Null is the success signal that OrderListFragment's observer turns into a list
                // and count reload.
                orderStatusLiveData.value = null
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                // The message is posted as it is, even when it is null.
                orderStatusLiveData.value = message
            }
        })
    }

    fun loadTypeCount() {
        loadingShowLD.value = true
        // No parameters are sent, because convert receives null.
        CommonApiClient.getClient().getTypeCount(BaseViewModel.convert(null), object: ApiRequestCallBack<HomeTypeCount?>(){
            override fun onSuccess(t: HomeTypeCount?) {
                loadingShowLD.value = false
                typeCount.value = t
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                typeCount.value = null
            }
        })
    }

    fun getVersionInfo(sourceNum: Int) {
        loadingShowLD.value = true
        val params = LinkedHashMap<String, Any>()
        // Unlike the other requests, sourceNum is put as an Int rather than a string.
        params.put("sourceNum", sourceNum)
        CommonApiClient.getClient().getVersionInfo(BaseViewModel.convert(params), object: ApiRequestCallBack<VersionBean?>(){
            override fun onSuccess(t: VersionBean?) {
                loadingShowLD.value = false
                versionBean.value = t
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                versionBean.value = null
            }
        })
    }
}
