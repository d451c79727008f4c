/*
 * Fills GoodsDetailActivity.goodsId from the launching intent's "goodsId" string extra when
 * ARouter injects the activity.
 */
package com.cyririx.delivery.business.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `GoodsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The service is looked up from ARouter again on each inject call.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as GoodsDetailActivity
        // getStringExtra gives null when the extra is absent, and GoodsDetailActivity.initLogic
        // then skips the detail request.
        substitute.goodsId = substitute.intent.getStringExtra("goodsId")
    }
}
