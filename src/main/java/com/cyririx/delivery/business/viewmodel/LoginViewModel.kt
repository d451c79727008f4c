/*
 * Sends account and password to the login endpoint and reports the outcome through loginState:
 * null after the user info is saved, the error message otherwise.
 */
package com.cyririx.delivery.business.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.net.ApiRequestCallBack
import com.cyririx.delivery.common.entity.UserBean
import com.cyririx.delivery.common.net.CommonApiClient
import com.cyririx.delivery.common.util.BusinessUtil

import java.util.LinkedHashMap

class LoginViewModel: BaseViewModel() {

    val loginState = MutableLiveData<String?>()

    fun login(account: String, password: String) {
        loadingShowLD.value = true
        val params = LinkedHashMap<String, Any>()
        params.put("account", account)
        params.put("password", password)
        CommonApiClient.getClient().login(convert(params), object: ApiRequestCallBack<UserBean?>(){
            override fun onSuccess(t: UserBean?) {
                loadingShowLD.value = false
                // The user info is saved before loginState is set because setValue notifies active
                // observers at once. That way, a screen reacting to success can already read the
                // stored user.
                BusinessUtil.saveUserInfo(t,account)
                loginState.value = null
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                loginState.value = message
            }
        })
    }
}
