/*
 * A singleton callback for ads SDK initialization that ignores the reported status and does
 * nothing.
 */
package com.quarefen.mediaplayers.ui.main

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object MainPlayersActivityAdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
