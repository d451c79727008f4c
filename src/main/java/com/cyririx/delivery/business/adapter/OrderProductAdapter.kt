/*
 * Binds one ordered product per row: its name, its quantity as "x" plus goodsNumber, its base
 * price, its image via GlideUtil, and a spec line. The spec line comes from goodsAttr, a JSON
 * array that fastjson parses into GoodsAttrType entries whose specValue fields are then joined.
 */
package com.cyririx.delivery.business.adapter

import android.widget.ImageView
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyririx.delivery.baselib.util.GlideUtil
import com.cyririx.delivery.business.R
import com.cyririx.delivery.common.entity.GoodDetailBean
import com.cyririx.delivery.common.entity.GoodsAttrType

class OrderProductAdapter : BaseQuickAdapter<GoodDetailBean, BaseViewHolder>(R.layout.item_product_info) {
    override fun convert(helper: BaseViewHolder, item: GoodDetailBean) {
        helper.setText(R.id.product_name, item.goodsName)
        helper.setText(R.id.product_num, String.format("x%s", item.goodsNumber))
        helper.setText(R.id.fee, String.format("￥%s", item.goodsBasePrice))
        val productImage = helper.getView<ImageView>(R.id.product_image)
        GlideUtil.displayImage(context, item.goodsImgPath, productImage)
        // Each specValue is appended, followed by the full-width "；" except for the entry whose
        // indexOf equals the last index. For values A, B, C this gives "A；B；C".
        val list = JSONArray.parseArray(item.goodsAttr, GoodsAttrType::class.java)
        val product_attr = StringBuffer()
        if (list.size > 0) {
            list.forEach {
                if (list.indexOf(it) == list.size - 1) {
                    product_attr.append(it.specValue)
                } else {
                    product_attr.append(it.specValue).append("；")
                }
            }
        }
        helper.setText(R.id.product_attr, String.format("%s", product_attr.toString()))

    }
}
