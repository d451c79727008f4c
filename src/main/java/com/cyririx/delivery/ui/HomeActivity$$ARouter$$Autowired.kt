/*
 * Reads the "type" int extra from a HomeActivity's launching intent into its type field, keeping
 * the field's current value when the extra is absent.
 */
package com.cyririx.delivery.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any target that is not a HomeActivity.
        val substitute = target as HomeActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type!!)
    }
}
