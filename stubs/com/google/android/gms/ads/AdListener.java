// Stand-in for Google Mobile Ads (not served here): initialization completes, no ad ever fills.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError error) {}
}
