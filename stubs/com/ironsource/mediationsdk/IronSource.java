// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
  private static final int ERROR_CODE_NO_FILL = 509;
  private static RewardedVideoListener rewardedVideoListener;
  private static InterstitialListener interstitialListener;

  public static String getAdvertiserId(Context context) {
    return "";
  }

  public static void shouldTrackNetworkState(Context context, boolean track) {}

  public static void setRewardedVideoListener(RewardedVideoListener listener) {
    rewardedVideoListener = listener;
  }

  public static void setOfferwallListener(OfferwallListener listener) {}

  public static void setInterstitialListener(InterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void addImpressionDataListener(ImpressionDataListener listener) {}

  public static void setUserId(String userId) {}

  /**
   * Only a rewarded-video listener set before this call is told anything, and it is told at once
   * that no video is available; the real SDK reports availability later.
   */
  public static void init(Activity activity, String appKey) {
    if (rewardedVideoListener != null) {
      rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
    }
  }

  public static void onResume(Activity activity) {}

  public static void onPause(Activity activity) {}

  public static void loadInterstitial() {
    if (interstitialListener != null) {
      interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"));
    }
  }

  public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
    return new IronSourceBannerLayout(activity);
  }

  /**
   * Failure reaches the banner's own listener synchronously, before this method returns.
   */
  public static void loadBanner(IronSourceBannerLayout banner) {
    if (banner.getBannerListener() != null) {
      banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"));
    }
  }
}
