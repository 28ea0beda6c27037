// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
  void onImpressionSuccess(ImpressionData impressionData);
}
