/*
 * Shows the user agreement page in a web view that loads one fixed address, under a blue title bar
 * whose back icon finishes the activity. initView inflates the binding that initLogic then uses,
 * so initView must run first.
 */
package com.cyririx.delivery.business.ui

import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.databinding.ProtocolWebActivityBinding

class ProtocolWebActivity : BaseActivity() {

    private lateinit var binding: ProtocolWebActivityBinding

    override fun lightStatusBar(): Boolean {
        return false
    }

    override fun updateTitleBar() {
        super.updateTitleBar()
        titleBarBuilder.setBackgroundColor(resources.getColor(R.color.color_FF4383F7))
            .setLeftIcon(R.drawable.nav_icon_back)
            .setTitle("用户协议")
            .setTitleColor(resources.getColor(R.color.white))
            .setLeftClick { finish() }
    }

    override fun initView() {
        binding = ProtocolWebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initLogic() {
        binding.webView.loadUrl("https://m.shop.example/mall_dispatch")
    }

}
