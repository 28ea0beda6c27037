/*
 * Starts the Audience Network ads SDK when it is not yet initialized, and logs the init result's
 * message under a fixed tag through a listener instance.
 */
package com.quarefen.mediaplayers.helper

import android.content.Context
import android.util.Log

import com.facebook.ads.AudienceNetworkAds

class AudienceNetworkInitializeHelper : AudienceNetworkAds.InitListener {
    companion object {
        fun initialize(context: Context) {
            // This guard makes repeated calls harmless, because an SDK that is already initialized
            // is left untouched.
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context)
                        .withInitListener(AudienceNetworkInitializeHelper())
                        .initialize()
            }
        }
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
    }
}
