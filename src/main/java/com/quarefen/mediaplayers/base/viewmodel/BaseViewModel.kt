/*
 * Gives each subclass a DataManager, one CompositeDisposable for its Rx subscriptions and an
 * optional ServerErrorListener.
 */
package com.quarefen.mediaplayers.base.viewmodel

import androidx.lifecycle.ViewModel
import com.quarefen.mediaplayers.base.ui.ServerErrorListener
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(val dataManager: DataManager, schedulerProvider: SchedulerProvider) : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    var serverErrorListener: ServerErrorListener? = null

    override fun onCleared() {
        // Disposes every subscription subclasses added, so none outlive the view model.
        compositeDisposable.clear()
        super.onCleared()
    }
}
