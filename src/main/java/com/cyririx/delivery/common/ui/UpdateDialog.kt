/*
 * Displays an upgrade prompt built from the version name and release notes passed to the
 * constructor, with the option to force the upgrade. Initialization binds the layout, fills in the
 * text and wires both buttons, then disables back-press and outside-touch cancelling. The submit
 * button dismisses the dialog and forwards to an optional download listener.
 */
package com.cyririx.delivery.common.ui

import android.app.Dialog
import android.content.Context
import android.view.View

import com.cyririx.delivery.common.databinding.DialogUpdateBinding

/**
 * 升级提示弹窗
 */
class UpdateDialog(
    context: Context, themeStyle: Int,
    private val content: String,
    private val versionName: String,
    private val forceUpgrade: String
) :
    Dialog(context, themeStyle) {

    private val binding: DialogUpdateBinding = DialogUpdateBinding.inflate(
        layoutInflater
    )

    private var onDownloadListener: OnDownloadListener? = null

    init {
        setContentView(binding.root)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // Only the exact string "1" hides cancel; any other value, empty included, keeps it
        // visible. A forced prompt can therefore be closed only through submit.
        if (forceUpgrade == "1") {
            binding.cancel.visibility = View.GONE
        } else {
            binding.cancel.visibility = View.VISIBLE
        }
        // For example, versionName "2.3" is shown as "V2.3".
        binding.versionName.text = "V" + versionName
        binding.content.text = content

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.submit.setOnClickListener {
            dismiss()
            if (null != onDownloadListener) {
                onDownloadListener?.onDownloadClick()
            }
        }
    }

    /**
     * This sets the same field as setOnDownloadListener but accepts only a non-null listener.
     */
    fun setOnDowloadListener(onDownloadListener: OnDownloadListener) {
        this.onDownloadListener = onDownloadListener
    }

    fun setOnDownloadListener(onDownloadListener: OnDownloadListener?) {
        this.onDownloadListener = onDownloadListener
    }

    fun getOnDownloadListener(): OnDownloadListener? {
        return onDownloadListener
    }

    interface OnDownloadListener {
        fun onDownloadClick()
    }
}
