// Stand-in for the Google Mobile Ads Facebook mediation adapter (not served here): its extras, which no ad network reads.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
  public FacebookExtras setNativeBanner(boolean nativeBanner) {
    return this;
  }

  public Bundle build() {
    return new Bundle();
  }
}
