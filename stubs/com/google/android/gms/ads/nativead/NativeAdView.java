// Stand-in for Google Mobile Ads (not served here): initialization completes, no ad ever fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private View headlineView;
  private View advertiserView;
  private View bodyView;
  private View starRatingView;
  private MediaView mediaView;
  private View callToActionView;
  private View iconView;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public View getHeadlineView() { return headlineView; }

  public void setHeadlineView(View view) { headlineView = view; }

  public View getAdvertiserView() { return advertiserView; }

  public void setAdvertiserView(View view) { advertiserView = view; }

  public View getBodyView() { return bodyView; }

  public void setBodyView(View view) { bodyView = view; }

  public View getStarRatingView() { return starRatingView; }

  public void setStarRatingView(View view) { starRatingView = view; }

  public MediaView getMediaView() { return mediaView; }

  public void setMediaView(MediaView view) { mediaView = view; }

  public View getCallToActionView() { return callToActionView; }

  public void setCallToActionView(View view) { callToActionView = view; }

  public View getIconView() { return iconView; }

  public void setIconView(View view) { iconView = view; }

  /**
   * This does nothing in this stub. The Google Mobile Ads view registers the ad with its asset
   * views here.
   */
  public void setNativeAd(NativeAd nativeAd) {}
}
