/*
 * Runs three account requests (logout, fetching a verification code and changing the password)
 * through the shared API client and reports each outcome on its own LiveData. Each method sets the
 * inherited loading flag to true before the call and back to false in both callbacks. A null value
 * posted to a result LiveData means success, and an error message means failure, so observers tell
 * the two apart by nullness. A successful logout and a successful password change both clear the
 * local session through BusinessUtil.loginOut before posting.
 */
package com.cyririx.delivery.business.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.net.ApiRequestCallBack
import com.cyririx.delivery.common.net.CommonApiClient
import com.cyririx.delivery.common.util.BusinessUtil

class UserViewModel : BaseViewModel() {

    /**
     * Null after a successful logout, else the server message; because message is nullable, an
     * error with no message also posts null.
     */
    val loginOutState = MutableLiveData<String>()
    val checkCode = MutableLiveData<String>()
    val resetState = MutableLiveData<String>()

    fun loginOut() {
        loadingShowLD.value = true
        CommonApiClient.getClient().loginOut(convert(null), object : ApiRequestCallBack<Any>() {
            override fun onSuccess(data: Any?) {
                loadingShowLD.value = false
                // The local session is cleared only on success, so a failed request leaves the
                // user logged in locally.
                BusinessUtil.loginOut()
                loginOutState.value = null
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                loginOutState.value = message
            }
        })
    }

    //获取验证码
    fun getVerifyCode(account: String, mobile: String) {
        loadingShowLD.value = true
        val map = HashMap<String, String>()
        // These key names are sent as-is, so they must match the server's field names exactly.
        map["account"] = account
        map["mobile"] = mobile
        CommonApiClient.getClient().getVerifyCode(convert(map), object : ApiRequestCallBack<Any>() {
            override fun onSuccess(data: Any?) {
                loadingShowLD.value = false
                // Despite its name, this never carries a code: it gets null on success or the
                // error message on failure.
                checkCode.value = null
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                checkCode.value = message
            }
        })
    }

    //修改密码
    fun changePassword(account: String, code: String, newPassword: String, mobile: String) {
        loadingShowLD.value = true
        val map = HashMap<String, String>()
        map["account"] = account
        // The caller's code argument is sent under the key verifyCode.
        map["verifyCode"] = code
        map["password"] = newPassword
        map["mobile"] = mobile
        CommonApiClient.getClient().changePassword(convert(map), object : ApiRequestCallBack<Any>() {
            override fun onSuccess(data: Any?) {
                loadingShowLD.value = false
                // Clearing the session here forces a fresh login with the new password.
                BusinessUtil.loginOut()
                resetState.value = null
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingShowLD.value = false
                resetState.value = message
            }
        })
    }
}
