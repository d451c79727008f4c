/*
 * Login screen: it asks for privacy-policy consent until it is given, then checks the account and
 * password fields and passes them to LoginViewModel. The view model answers through loginState. A
 * null or empty string means success, which starts push, opens the home route and closes this
 * screen; any other string is shown as the error. binding and loginViewModel are lateinit and are
 * set in initView and createViewModel.
 */
package com.cyririx.delivery.business.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.databinding.ActivityLoginBinding
import com.cyririx.delivery.business.viewmodel.LoginViewModel
import com.cyririx.delivery.common.push.PushHelper
import com.cyririx.delivery.common.ui.PrivacyPolicyDialog

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel
    override fun needTopBar(): Boolean {
        return false
    }

    override fun initLogic() {
        // Consent is kept under the "privacy_policy" key. Until agree() stores true, the dialog is
        // shown again every time initLogic runs.
        val agreePolicy = SPUtils.getInstance().getBoolean("privacy_policy", false)
        if (!agreePolicy) {
            val dialog = PrivacyPolicyDialog(this@LoginActivity, R.style.MyLoadDialog)
            dialog.show()
            dialog.setOnSwitchListener(object : PrivacyPolicyDialog.OnAgreeListener {
                override fun agree() {
                    SPUtils.getInstance().put("privacy_policy", true)
                }

                // Nothing is stored when the user declines, so the dialog appears again on the
                // next start.
                override fun notAgree() {
                    //退出APP
                    ActivityUtils.finishAllActivities()
                }
            })
        }

        binding.loginButton.setOnClickListener {
            // The checks run in order, account first. isNullOrEmpty does not trim, so
            // whitespace-only input is passed on to the view model.
            if (binding.etPhone.text.isNullOrEmpty()) {
                ToastUtils.showShort("账号不能为空")
                return@setOnClickListener
            }

            if (binding.etPassword.text.isNullOrEmpty()) {
                ToastUtils.showShort("密码不能为空")
                return@setOnClickListener
            }

            loginViewModel.login(binding.etPhone.text.toString(), binding.etPassword.text.toString())
        }
        binding.resetPwd.setOnClickListener {
            ARouter.getInstance().build("/business/restart/user").navigation()
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()
        loginViewModel.loginState.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                PushHelper.getInstance().activePush(this)
                ARouter.getInstance().build("/app/home").navigation()
                // finish removes the login screen, so pressing Back on the home screen does not
                // return here.
                finish()
            }else{
                ToastUtils.showShort(it)
            }
        })

    }

    override fun createViewModel(): BaseViewModel {
        loginViewModel = getViewModelProvider().get(LoginViewModel::class.java)
        return loginViewModel
    }

    override fun initView() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showStateBar(): Boolean {
        return true
    }

    override fun lightStatusBar(): Boolean {
        return true
    }
}
