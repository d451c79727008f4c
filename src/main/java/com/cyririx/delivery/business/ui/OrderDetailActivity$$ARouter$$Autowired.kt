/*
 * Fills OrderDetailActivity's detail field from its launching intent: inject first looks up
 * ARouter's SerializationService, then reads the "detail" extra and casts it to HomeOrderBean,
 * leaving null when the extra is absent.
 */
package com.cyririx.delivery.business.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cyririx.delivery.common.entity.HomeOrderBean

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an OrderDetailActivity makes this cast throw ClassCastException.
        val substitute = target as OrderDetailActivity
        substitute.detail =
            substitute.intent
                .getSerializableExtra("detail") as HomeOrderBean?
    }
}
