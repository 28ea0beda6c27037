package com.quarefen.mediaplayers.utils.rx.rxbus

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Groups the event payload types. Being data classes, events with equal fields compare equal.
 */
object RxEvent {
    data class FavEvent(val songId: Long, val isFav: Boolean)
    data class SongChanged(val songId: Long)
    data class NativeAdLoaded(val nativeAd: NativeAd)
}
