/*
 * Places a phone call after requesting the CALL_PHONE runtime permission. If the permission is
 * denied, it shows a warning toast and opens the app's system settings page instead.
 */
package com.cyririx.delivery.common.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

object MobileUtil {

    fun callPhone(context: Context, phone: String) {
        PermissionUtils.permission(Manifest.permission.CALL_PHONE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val intent = Intent(Intent.ACTION_CALL)
                    // The phone string goes in unchanged after "tel:", so "123" becomes "tel:123".
                    intent.data = Uri.parse("tel:$phone")
                    // The NEW_TASK flag lets a non-Activity context start the call screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

                override fun onDenied() {
                    ToastUtils.showLong("拒绝权限可能导致程序异常！")
                    // No call is made here; the user is sent to settings to grant the permission
                    // by hand.
                    AppUtils.launchAppDetailsSettings()
                }

            }).request()
    }
}
