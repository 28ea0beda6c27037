package com.quarefen.mediaplayers.utils.rx.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus: publish pushes any object into one PublishSubject, and listen filters it
 * by class, so a subscriber sees only events published after it subscribes.
 */
object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) = publisher.onNext(event)

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
