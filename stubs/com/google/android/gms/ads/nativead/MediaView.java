// Stand-in for Google Mobile Ads (not served here): initialization completes, no ad ever fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Ignores the content; the real view displays it.
   */
  public void setMediaContent(MediaContent mediaContent) {}
}
