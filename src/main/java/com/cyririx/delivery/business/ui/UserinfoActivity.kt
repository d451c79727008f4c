/*
 * Shows the signed-in user's stored profile details and the app version, and offers logout and a
 * protocol page. initLogic fills the rows from the SPUtils keys phone, user_name, account and
 * hospital_name, then sets the click handlers. Logout goes through UserViewModel. The
 * loginOutState observer then either stops push and opens the login route, or shows the returned
 * error.
 */
package com.cyririx.delivery.business.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.databinding.ActivityUserBinding
import com.cyririx.delivery.business.viewmodel.UserViewModel
import com.cyririx.delivery.common.push.PushHelper

class UserinfoActivity : BaseActivity() {
    private lateinit var binding: ActivityUserBinding

    private lateinit var userViewModel: UserViewModel


    override fun initLogic() {
        binding.userPhone.setRightString(SPUtils.getInstance().getString("phone").toString())
        binding.userName.setRightString(SPUtils.getInstance().getString("user_name").toString())
        binding.account.setRightString(SPUtils.getInstance().getString("account").toString())
        binding.hospitalName.setRightString(SPUtils.getInstance().getString("hospital_name").toString())
        // Prefixes the installed version name with V, so version name 1.2.0 is shown as V1.2.0.
        binding.checkVersion.setRightString(String.format("V%s", AppUtils.getAppVersionName()))

        binding.checkVersion.setOnClickListener {

            ToastUtils.showLong("暂未开放！")

        }
        binding.logout.setOnClickListener {
            // The result arrives through loginOutState and is handled in observeLiveData.
            userViewModel.loginOut()
        }

        binding.spBtn.setOnClickListener {
            // Opens the protocol web page by its ARouter path instead of naming an activity class.
            ARouter.getInstance().build("/business/protocol/web").navigation()

        }
    }


    /**
     * Sets the title bar's background colour, back icon, title and title colour after the base
     * setup; the left click only finishes this screen.
     */
    override fun updateTitleBar() {
        super.updateTitleBar()
        titleBarBuilder
            .setBackgroundColor(resources.getColor(R.color.color_FF4383F7))
            .setLeftIcon(R.drawable.nav_icon_back)
            .setTitle("用户信息")
            .setTitleColor(resources.getColor(R.color.white))
            .setLeftClick { finish() }
    }

    override fun initView() {
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createViewModel(): BaseViewModel {
        userViewModel = getViewModelProvider().get(UserViewModel::class.java)
        return userViewModel
    }


    override fun observeLiveData() {
        super.observeLiveData()
        userViewModel.loginOutState.observe(this, Observer {
            // Null or empty means logout succeeded: push is stopped first, then the login route
            // opens and this screen closes; any other value is an error message.
            if (it.isNullOrEmpty()) {
                PushHelper.getInstance().stopPush(this)
                ARouter.getInstance().build("/business/login").navigation(this)
                finish()

            } else {
                ToastUtils.showShort(it)
            }

        })
    }

    /**
     * Returns false here, while ResertUserActivity, which has no top bar, returns true.
     */
    override fun lightStatusBar() = false

}
