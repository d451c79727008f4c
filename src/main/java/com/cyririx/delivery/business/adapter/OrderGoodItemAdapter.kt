/*
 * Shows one goods thumbnail per row by loading goodsImgPath into iv_good through GlideUtil.
 * DeliveryOrderAdapter uses it for the horizontal preview inside each order row, where it is
 * capped at three items.
 */
package com.cyririx.delivery.business.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyririx.delivery.baselib.util.GlideUtil
import com.cyririx.delivery.business.R
import com.cyririx.delivery.common.entity.GoodDetailBean

class OrderGoodItemAdapter : BaseQuickAdapter<GoodDetailBean, BaseViewHolder>(R.layout.order_good_item) {
    override fun convert(helper: BaseViewHolder, item: GoodDetailBean) {
        val imageView = helper.getView<ImageView>(R.id.iv_good)
        GlideUtil.displayImage(context, item.goodsImgPath, imageView)
    }
}
