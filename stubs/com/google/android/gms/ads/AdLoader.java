// Stand-in for Google Mobile Ads (not served here): initialization completes, no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Every load fails in this stub, posted to the main thread. The Google Mobile Ads loader fetches
   * an ad and can deliver it to the native-ad listener.
   */
  public void loadAd(AdRequest request) {
    if (adListener != null) {
      new Handler(Looper.getMainLooper()).post(
          () -> adListener.onAdFailedToLoad(new LoadAdError()));
    }
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
