/*
 * Moves work off the main thread and brings results back to it. ioThread queues tasks on one
 * shared single-thread executor, so they run one at a time in submission order. newThread starts a
 * fresh thread on every call.
 */
package com.quarefen.mediaplayers.utils.extension

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

fun ioThread(f: () -> Unit) = IO_EXECUTOR.execute(f)

fun newThread(f: () -> Unit) = Thread(f).start()

fun <T> Single<T>.backgroundThreadProcess(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("backgroundThreadProcessOf")
fun <T> backgroundThreadProcess(single: Single<T>): Single<T> = single.backgroundThreadProcess()

/**
 * Runs func on the main thread after durationDelay milliseconds. Disposing the returned Disposable
 * first cancels the call.
 */
fun completableTimer(func: () -> Unit, durationDelay: Long): Disposable =
    Completable.timer(durationDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { func() }
