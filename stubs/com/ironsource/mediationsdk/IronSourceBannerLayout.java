// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
  private BannerListener bannerListener;

  public IronSourceBannerLayout(Activity activity) {
    super(activity);
  }

  public BannerListener getBannerListener() {
    return bannerListener;
  }

  public void setBannerListener(BannerListener bannerListener) {
    this.bannerListener = bannerListener;
  }
}
