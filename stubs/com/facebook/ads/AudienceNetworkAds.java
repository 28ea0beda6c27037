// Stand-in for Facebook Audience Network (not served here): initializes at once, without an ad network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
  private static boolean initialized;

  public static boolean isInitialized(Context context) {
    return initialized;
  }

  public static InitSettingsBuilder buildInitSettings(Context context) {
    return new InitSettingsBuilder();
  }

  public interface InitListener {
    void onInitialized(InitResult result);
  }

  public static class InitResult {
    public String getMessage() {
      return "Initialized without an ad network";
    }
  }

  public static class InitSettingsBuilder {
    private InitListener listener;

    public InitSettingsBuilder withInitListener(InitListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Calls the listener synchronously, before returning, whereas the real SDK reports completion
     * later, after contacting its servers.
     */
    public void initialize() {
      initialized = true;
      if (listener != null) {
        listener.onInitialized(new InitResult());
      }
    }
  }
}
