/*
 * Confirmation dialog that shows a message with OK and cancel actions. newInstance sets the
 * message through the argument delegate and keeps the OK callback in a plain field. OK runs the
 * callback when there is one and then dismisses, while cancel only dismisses.
 */
package com.quarefen.mediaplayers.base.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.databinding.DialogConfirmBinding
import com.quarefen.mediaplayers.utils.extension.argument
import kotlinx.android.synthetic.main.dialog_confirm.*

class BaseConfirmDialog : BaseDialog<DialogConfirmBinding, BaseViewModel>(true) {

    private var message: String? by argument()

    // Held in memory only, unlike message.
    private var onOkListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after its activity was recreated, the dialog has lost its OK action: it is not shown again
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getViewModel() = ViewModelProvider(this, factory)[BaseViewModel::class.java]

    override fun getLayoutId() = R.layout.dialog_confirm

    override fun initView() {
        tv_title.text = message
    }

    override fun initListener() {
        btn_ok.setOnClickListener {
            onOkListener?.invoke()
            dismiss()
        }
        tv_cancel.setOnClickListener { dismiss() }
    }

    // Messages sent to this dialog are dropped.
    override fun handleShowMessage(message: String, isFinish: Boolean?) {}

    companion object {
        /**
         * This is the only place here that sets both the message and the OK callback, so create
         * the dialog through it rather than through the constructor.
         */
        fun newInstance(message: String, onOk: (() -> Unit)?) = BaseConfirmDialog().apply {
            this.message = message
            onOkListener = onOk
        }
    }
}
