// Stand-in for Google Mobile Ads (not served here): initialization completes, no ad ever fills.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getAdvertiser();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract MediaContent getMediaContent();

  public abstract Image getIcon();

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
