/*
 * Runs the home screen: a three-tab pager of order lists, a title bar leading to the user info
 * page, a permission request that gates the version check, and a double back press to exit.
 * homeViewModel is set in createViewModel and then read by the permission callback, the tab
 * listener and the observers, so createViewModel has to run before any of them. Tab positions 0 to
 * 2 stand for order statuses 2, 3 and 4 in both initPager and getOrderState, and observeLiveData
 * writes the counts onto those same positions.
 */
package com.cyririx.delivery.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyririx.delivery.R
import com.cyririx.delivery.baselib.base.AbstractFragmentAdapter
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.entity.ViewPageItem
import com.cyririx.delivery.business.ui.fragment.OrderListFragment
import com.cyririx.delivery.business.viewmodel.HomeViewModel
import com.cyririx.delivery.common.push.PushHelper
import com.cyririx.delivery.common.ui.UpdateDialog
import com.cyririx.delivery.common.util.BusinessUtil
import com.cyririx.delivery.databinding.ActivityHomeBinding

@Route(path = "/app/home")
class HomeActivity : BaseActivity() {
    /**
     * The generated injector fills this from the launching intent's "type" extra; without that
     * extra it stays 0.
     */
    @JvmField
    @Autowired
    var type: Int? = 0
    private lateinit var binding: ActivityHomeBinding
    /**
     * Milliseconds allowed between two back presses for them to count as an exit.
     */
    private val WAIT_TIME = 2000L
    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    private var TOUCH_TIME: Long = 0
    private lateinit var homeViewModel : HomeViewModel
    private lateinit var pagerAdapter: AbstractFragmentAdapter
    /**
     * A new intent only has its "jpush" extra logged; nothing else on the screen changes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val jpushExtra = intent?.getSerializableExtra("jpush")
        if (jpushExtra != null) {
            LogUtils.d("JPush onNewIntent " + jpushExtra.toString())
        }

    }

    /**
     * Also keeps the view model in homeViewModel for the rest of this class.
     */
    override fun createViewModel(): BaseViewModel {
        homeViewModel = getViewModelProvider().get(HomeViewModel::class.java)
        return homeViewModel
    }

    override fun updateTitleBar() {
        super.updateTitleBar()
        // Solid blue bar whose left icon opens the user info page through the router.
        titleBarBuilder.setBackgroundColor(resources.getColor(R.color.color_FF4383F7))
            .setLeftIcon(R.drawable.nav_icon_personal)
            .setLeftClick {
                ARouter.getInstance().build("/business/user/info").navigation()
            }
    }

    override fun lightStatusBar(): Boolean {
        return false;
    }

    override fun initLogic()  {
        requestPermisson()
    }

    /**
     * Asks for all three permission groups at once. The version check starts only after they are
     * granted, while a denial shows a warning and opens this app's system settings page.
     */
    private fun requestPermisson() {
        PermissionUtils.permission(
            PermissionConstants.PHONE,
            PermissionConstants.CAMERA,
            PermissionConstants.STORAGE
        )
            .callback(object : PermissionUtils.SimpleCallback {

                override fun onGranted() {
                    //权限请求成功后判断版本更新
                    homeViewModel.getVersionInfo(602)
                }

                override fun onDenied() {
                    ToastUtils.showLong("拒绝权限可能导致程序异常！")
                    AppUtils.launchAppDetailsSettings()
                }
            })
            .request()
    }

    override fun initView() {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPager()
    }

    private fun initPager() {
        // Page order fixes the tab positions: position 0 lists status 2, position 1 lists status 3
        // and position 2 lists status 4, matching getOrderState and the count observer.
        var pagerList : MutableList<ViewPageItem> = arrayListOf()
        pagerList.add(ViewPageItem().apply {
            type = 2
            title = "待配送"
        })

        pagerList.add(ViewPageItem().apply {
            type = 3
            title = "配送中"
        })

        pagerList.add(ViewPageItem().apply {
            type = 4
            title = "已完成"
        })
         pagerAdapter = object : AbstractFragmentAdapter(this, pagerList) {
            override fun createFragment(position: Int, data: ViewPageItem): Fragment  {
                return OrderListFragment.newInstance(data.type)
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // Auto-refresh is on, so the tabs are rebuilt when the adapter's data changes. Smooth
        // scroll is off, so tapping a tab jumps straight to its page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, object :
            TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
                tab.text = pagerAdapter.getTitle(i)
            }
        }).attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Keeps the view model's status in step with the visible tab; for example,
                // selecting position 1 sets orderStatus to 3.
                homeViewModel.orderStatus = getOrderState(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    // Maps a tab position to the order status listed on that tab
    fun getOrderState(orderType: Int?): Int {
        // A null or out-of-range position gives 0.
        when(orderType) {
            0 -> {
                return 2
            }
            1 -> {
                return 3
            }
            2 -> {
                return 4
            }
            else -> return 0
        }
    }


    override fun observeLiveData() {
        super.observeLiveData()
        // Any "re_login" value ends the session. Push is stopped and the login data cleared before
        // the login screen opens, then this screen closes. The observer goes with this screen.
        LiveEventBus.get("re_login", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                PushHelper.getInstance().stopPush(this@HomeActivity)
                BusinessUtil.loginOut()
                ARouter.getInstance()
                    .build("/business/login")
                    .navigation(this@HomeActivity)
                finish()
            }
        })

        // Appends each count to its tab title. For example, a finishedNum of "5" makes tab 2 read
        // its title plus "(5)", and a null or empty count shows "(0)". A null result leaves the
        // tabs unchanged.
        homeViewModel.typeCount.observe(this, Observer { result -> result?.also {
            binding.tabLayout.getTabAt(0)?.setText("${pagerAdapter.getTitle(0)}(${if (TextUtils.isEmpty(result?.toBeDeliveredNum) ) "0" else result?.toBeDeliveredNum})")
            binding.tabLayout.getTabAt(1)?.setText("${pagerAdapter.getTitle(1)}(${if (TextUtils.isEmpty(result?.deliveredIngNum) ) "0" else result?.deliveredIngNum})")
            binding.tabLayout.getTabAt(2)?.setText("${pagerAdapter.getTitle(2)}(${if (TextUtils.isEmpty(result?.finishedNum) ) "0" else result?.finishedNum})")
        } })

        homeViewModel.versionBean.observe(this, Observer { bean ->
            if (bean != null && bean.versionCode > AppUtils.getAppVersionCode()) {
                var dialog = UpdateDialog(
                    this,
                    R.style.MyLoadDialog,
                    bean.instruction,
                    bean.versionName,
                    bean.forceUpgrade
                )
                dialog.show()
                // The download button passes bean.address to whichever app handles ACTION_VIEW for
                // that URI, instead of downloading inside this app.
                dialog.setOnDowloadListener(object : UpdateDialog.OnDownloadListener {
                    override fun onDownloadClick() {
                        var uri = Uri.parse(bean.address);
                        var intent = Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                })
            }
        })

    }

    // A second back press within WAIT_TIME exits
    override fun onBackPressed() {
        // For example, a press 1500 ms after the hint exits, while a press 2500 ms after it shows
        // the hint again and restarts the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            finish()
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showLong("再按一次退出应用");
        }
    }
}
