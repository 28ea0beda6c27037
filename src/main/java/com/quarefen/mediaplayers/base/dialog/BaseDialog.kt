/*
 * Base dialog fragment that inflates its layout through data binding and routes its view model's
 * error and message reports to one handleShowMessage. Once the view exists, it runs the subclass
 * setup hooks in a fixed order. Injection happens on attach, so factory is set before any hook can
 * use it.
 */
package com.quarefen.mediaplayers.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.quarefen.mediaplayers.base.ui.ServerErrorListener
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseDialog<T : ViewDataBinding, V : BaseViewModel>(private val cancelable: Boolean) : DialogFragment() {

    @Inject
    lateinit var factory: ViewModelProviderFactory

    abstract fun getViewModel(): V

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun handleShowMessage(message: String, isFinish: Boolean?)

    open fun initData() {}

    open fun initListener() {}

    open fun subscribeLiveData() {}

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancelable flag passed by the subclass is applied here on each creation.
        isCancelable = cancelable
    }

    /**
     * The binding object is not kept; only its root view is returned, so subclasses reach their
     * views by other means.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are reduced to the throwable's message, or an empty string when the throwable or
        // its message is null; the title is not shown.
        getViewModel().serverErrorListener = object : ServerErrorListener {
            override fun handleError(title: String?, throwable: Throwable?, isFinish: Boolean?) =
                handleShowMessage(throwable?.message.orEmpty(), isFinish)

            override fun handleShowMessage(message: String?, isFinish: Boolean?) =
                this@BaseDialog.handleShowMessage(message.orEmpty(), isFinish)
        }
        // Order: initView, initData, initListener, then subscribeLiveData, so observers attach
        // only after views and listeners exist.
        initView()
        initData()
        initListener()
        subscribeLiveData()
    }
}
