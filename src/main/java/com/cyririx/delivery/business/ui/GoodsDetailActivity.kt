/*
 * Shows one product's details. The id injected into goodsId drives a GoodsDetailViewModel request,
 * and the goodsDetail LiveData then fills a BGABanner of image paths plus the name, description,
 * stock, price and sales text views. binding is created in initView and goodsViewModel in
 * createViewModel, so both must run before initLogic and observeLiveData use them.
 */
package com.cyririx.delivery.business.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import cn.bingoogolapple.bgabanner.BGABanner
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.baselib.util.GlideUtil
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.databinding.ActivityGoodsDetailBinding
import com.cyririx.delivery.business.viewmodel.GoodsDetailViewModel

class GoodsDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityGoodsDetailBinding
    private lateinit var goodsViewModel: GoodsDetailViewModel

    @JvmField
    var goodsId: String? = null
    override fun updateTitleBar() {
        titleBarBuilder.setBackgroundColor(resources.getColor(R.color.color_FF4383F7))
            .setTitle("商品详情")
            .setLeftIcon(R.drawable.nav_icon_back)
            .setTitleColor(resources.getColor(R.color.white))
            .setLeftClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@GoodsDetailActivity.finish()
                }
            })
    }

    override fun initLogic() {
        // The banner's models are image path strings, and GlideUtil loads each one into its
        // ImageView.
        binding.banner.setAdapter(BGABanner.Adapter<ImageView, String> { banner, itemView, model, position ->
            GlideUtil.displayImage(this@GoodsDetailActivity, model, itemView)
        })
        // No request is made when goodsId was not supplied.
        goodsId?.let { goodsViewModel.getGoodsDetail(it) }
    }

    override fun createViewModel(): BaseViewModel {
        goodsViewModel = getViewModelProvider().get(GoodsDetailViewModel::class.java)
        return goodsViewModel
    }

    override fun initView() {
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        goodsViewModel.goodsDetail.observe(this, Observer {
            // Null emissions are ignored, which leaves the previous content on screen; setData
            // gets null for the banner's tip list.
            it?.let {
                binding.banner.setData(it.imgList, null)
                binding.goodsName.text = it.goodsName
                binding.goodsDes.text = it.goodsDetail
                binding.leftNum.text = it.goodsNumber
                binding.goodsPrice.text = it.salePrice
                binding.saleCount.text = it.saleCount
            }
        })
    }

    override fun lightStatusBar(): Boolean {
       return false
    }
}
