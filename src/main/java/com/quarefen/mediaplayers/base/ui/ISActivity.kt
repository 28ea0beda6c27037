/*
 * Provides a base activity that wires the IronSource ad SDK into every screen derived from it.
 * onCreate calls initIronSource, which registers rewarded-video, offerwall, interstitial and
 * impression listeners, sets the user id, initializes the SDK with the app key, and then creates
 * and loads a footer banner. The rewarded-video callbacks share mPlacement, so a reward earned
 * during playback is shown in a dialog only once the ad is closed. onResume and onPause forward
 * the lifecycle to IronSource. A Handler drives a repeating timer that updates needShowAds, and it
 * starts only when startShowAdsTimer is called.
 */
package com.quarefen.mediaplayers.base.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

/**
 * Subclasses need a layout with a FrameLayout whose id is banner_footer, set by the time onCreate
 * reaches createAndLoadBanner. The banner listener looks that view up again when an ad loads.
 */
abstract class ISActivity<T : ViewDataBinding, V : BaseViewModel> : BaseActivity<T, V>() {
    private var mPlacement: Placement? = null
    /**
     * Within this class only the timer writes this flag. It is null until the timer first runs,
     * then false, then true from the second run onward.
     */
    var needShowAds: Boolean? = null
    private val mInterval: Int = 300000 // 5 minutes
    private val mHandler = Handler()
    private var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // reschedules itself every mInterval milliseconds
            needShowAds = needShowAds != null
            mHandler.postDelayed(this, mInterval.toLong())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IntegrationHelper.validateIntegration(this)

        // The advertiser id is used as the IronSource user id
        initIronSource(IronSource.getAdvertiserId(this))

        // Lets IronSource watch network connectivity changes for this activity.
        IronSource.shouldTrackNetworkState(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending post of the timer, so it stops rescheduling itself and does not
        // keep running after the activity is destroyed.
        mHandler.removeCallbacks(timerRunnable)
    }

    /**
     * Runs the timer body at once, after which it reposts itself every interval. Each call starts
     * a separate self-rescheduling chain, so calling this twice doubles how often the flag is
     * updated.
     */
    fun startShowAdsTimer() {
        timerRunnable.run()
    }

    /**
     * Listeners are registered and the user id is set before IronSource.init, so callbacks fired
     * during and after initialization reach them. The banner is created only after init.
     */
    private fun initIronSource(userId: String) {
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened")
            }

            override fun onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed")
                // Reward and close arrive as separate callbacks. The placement saved in
                // onRewardedVideoAdRewarded is shown here and then cleared, so a closed ad without
                // a reward shows nothing and each reward shows exactly one dialog.
                mPlacement?.let {
                    showRewardDialog(it)
                    mPlacement = null
                }
            }


            override fun onRewardedVideoAvailabilityChanged(b: Boolean) {
                Log.d(TAG, "onRewardedVideoAvailabilityChanged " + b)
            }

            override fun onRewardedVideoAdStarted() {
                Log.d(TAG, "onRewardedVideoAdStarted")

            }

            override fun onRewardedVideoAdEnded() {
                Log.d(TAG, "onRewardedVideoAdEnded")

            }

            override fun onRewardedVideoAdRewarded(placement: Placement) {
                Log.d(TAG, "onRewardedVideoAdRewarded " + placement)
                mPlacement = placement
            }

            override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError) {
                Log.d(TAG, "onRewardedVideoAdShowFailed " + ironSourceError)
            }

            override fun onRewardedVideoAdClicked(placement: Placement) {

            }

        })

        IronSource.setOfferwallListener(object : OfferwallListener {
            override fun onOfferwallOpened() {
                Log.d(TAG, "onOfferwallOpened")
            }

            override fun onOfferwallShowFailed(ironSourceError: IronSourceError) {
                Log.d(TAG, "onOfferwallShowFailed " + ironSourceError)
            }

            override fun onOfferwallAdCredited(
                credits: Int,
                totalCredits: Int,
                totalCreditsFlag: Boolean
            ): Boolean {
                Log.d(
                    TAG,
                    "onOfferwallAdCredited credits:$credits totalCredits:$totalCredits totalCreditsFlag:$totalCreditsFlag"
                )
                return false
            }

            override fun onGetOfferwallCreditsFailed(ironSourceError: IronSourceError) {
                Log.d(TAG, "onGetOfferwallCreditsFailed " + ironSourceError)
            }

            override fun onOfferwallAvailable(available: Boolean) {
                
            }

            override fun onOfferwallClosed() {
                Log.d(TAG, "onOfferwallClosed")
            }

        })
        // Turns on client-side callbacks in the SDK config; the same setting is applied again
        // after init.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true)

        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdReady() {
                Log.d(TAG, "onInterstitialAdReady")
            }

            override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
                Log.d(TAG, "onInterstitialAdLoadFailed " + ironSourceError)

            }

            override fun onInterstitialAdOpened() {
                Log.d(TAG, "onInterstitialAdOpened")

            }

            override fun onInterstitialAdClosed() {
                Log.d(TAG, "onInterstitialAdClosed")
            }

            override fun onInterstitialAdShowSucceeded() {
                Log.d(TAG, "onInterstitialAdShowSucceeded")
            }

            override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
                Log.d(TAG, "onInterstitialAdShowFailed " + ironSourceError)

            }

            override fun onInterstitialAdClicked() {
                Log.d(TAG, "onInterstitialAdClicked")

            }
        })

        IronSource.addImpressionDataListener(object : ImpressionDataListener {
            override fun onImpressionSuccess(impressionData: ImpressionData?) {
                impressionData?.let { Log.d(TAG, "onImpressionSuccess " + impressionData) }
            }

        })

        IronSource.setUserId(userId)

        //This function configures all the ad units that were configured
        IronSource.init(this, getString(R.string.is_app_key))


        SupersonicConfig.getConfigObj().setClientSideCallbacks(true)
        createAndLoadBanner()

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // A new interstitial load is requested on every resume. This class only loads and logs
        // interstitials and never shows one.
        IronSource.loadInterstitial()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    private fun createAndLoadBanner() {
        // createBanner may return null. In that case the else branch only shows a Toast, and no
        // banner is added or loaded.
        val mIronSourceBannerLayout: IronSourceBannerLayout? =
            IronSource.createBanner(this, ISBannerSize.BANNER)
        if (mIronSourceBannerLayout != null) {
            // add IronSourceBannerLayout to the activity
            mIronSourceBannerLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ) // fill the container

            // Index 0 places the banner before any children already in banner_footer. If the
            // layout lacks that id, the null result fails with a NullPointerException when addView
            // is called.
            mIronSourceBannerLayout.let { findViewById<FrameLayout>(R.id.banner_footer).addView(it, 0) }

            // set the banner listener
            mIronSourceBannerLayout.bannerListener = object : BannerListener {
                override fun onBannerAdLoaded() {
                    Log.d(TAG, "onBannerAdLoaded")
                    // The footer becomes visible only on a successful load, so a failed load
                    // leaves its visibility as it was.
                    val layout = findViewById<FrameLayout>(R.id.banner_footer)
                    layout.visibility = View.VISIBLE
                }

                override fun onBannerAdLoadFailed(error: IronSourceError) {
                    Log.d(TAG, "onBannerAdLoadFailed " + error)

                }

                override fun onBannerAdClicked() {
                    Log.d(TAG, "onBannerAdClicked")

                }

                override fun onBannerAdScreenPresented() {
                    Log.d(TAG, "onBannerAdScreenPresented")

                }

                override fun onBannerAdScreenDismissed() {
                    Log.d(TAG, "onBannerAdScreenDismissed")

                }

                override fun onBannerAdLeftApplication() {
                    Log.d(TAG, "onBannerAdLeftApplication")
                }

            }
            // The listener is attached before loadBanner, so the load result is delivered to it.
            IronSource.loadBanner(mIronSourceBannerLayout)
        } else {
            Toast.makeText(
                this,
                "IronSource.createBanner returned null",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The message joins the reward text, the amount and the name with spaces. For example,
     * rewardAmount 10 and rewardName coins give the message text followed by " 10 coins".
     */
    private fun showRewardDialog(placement: Placement) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setPositiveButton("ok",
            DialogInterface.OnClickListener { dialog, _ ->
                // close the dialog when "ok" is pressed
                dialog.dismiss()
            })
        dialogBuilder.setTitle(resources.getString(R.string.rewarded_dialog_header))
        dialogBuilder.setMessage(
            resources.getString(R.string.rewarded_dialog_message)
                .toString() + " " + placement.rewardAmount + " " + placement.rewardName
        )
        // Because the dialog is not cancelable, a back press or a tap outside does not close it,
        // and only the ok button dismisses it.
        dialogBuilder.setCancelable(false)
        dialogBuilder.create().show()
    }

    companion object {
        /**
         * Log tag used for every callback message in this class.
         */
        const val TAG = "ISActivity"
    }
}
