/*
 * Shows the splash layout without a top bar, then after a one-second timer opens home if the user
 * is logged in, or login otherwise, and closes itself. The timer's subscription is kept so that
 * onDestroy can cancel it.
 */
package com.cyririx.delivery.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.business.databinding.ActivitySpalshBinding
import com.cyririx.delivery.common.util.BusinessUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySpalshBinding
    /**
     * Null until initLogic subscribes; disposed in onDestroy.
     */
    private var timer: Disposable? = null
    override fun initLogic() {
        // The route is chosen after a one-second delay, using the login state at that moment.
        // Leaving the splash before then cancels it.
        timer = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                var router = ""
                if (BusinessUtil.isLogin()) {
                    router = "/app/home"
                } else {
                    router = "/business/login"
                }
                ARouter.getInstance().build(router).navigation()
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish()
            }
    }

    override fun initView() {
        binding = ActivitySpalshBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun needTopBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.dispose()
    }
}
