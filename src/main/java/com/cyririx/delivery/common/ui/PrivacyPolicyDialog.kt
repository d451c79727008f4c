/*
 * Shows a non-cancelable dialog that loads the privacy policy page into a WebView and waits for
 * the user to accept or reject. Both buttons dismiss first and then notify the single stored
 * listener, which stays null until a setter runs.
 */
package com.cyririx.delivery.common.ui

import android.app.Dialog
import android.content.Context

import com.cyririx.delivery.common.databinding.DialogPrivacyRuleBinding

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDialog(context: Context, themeStyle: Int) :
    Dialog(context, themeStyle) {

    private val binding: DialogPrivacyRuleBinding = DialogPrivacyRuleBinding.inflate(
        layoutInflater
    )

    private var onAgreeListener: OnAgreeListener? = null

    init {
        setContentView(binding.root)
        initView()
        // With back press and outside touches disabled, the only way out is one of the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        binding.web.loadUrl("https://m.policy-site.example/mall_dispatch")
        binding.confirm.setOnClickListener {
            // Dismissing before the callback means the listener runs with the dialog already
            // closed.
            dismiss()
            onAgreeListener?.agree()
        }

        binding.cancel.setOnClickListener {
            dismiss()
            onAgreeListener?.notAgree()
        }
    }

    fun setOnAgreeListener(onAgreeListener: OnAgreeListener?) {
        this.onAgreeListener = onAgreeListener
    }

    fun getOnAgreeListener(): OnAgreeListener? {
        return onAgreeListener
    }

    /**
     * This writes the same field as setOnAgreeListener, so whichever setter runs last wins.
     */
    fun setOnSwitchListener(onSwitch: OnAgreeListener) {
        this.onAgreeListener = onSwitch
    }

    interface OnAgreeListener {
        fun agree()

        fun notAgree()
    }
}
