// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
  void onOfferwallAvailable(boolean available);

  void onOfferwallOpened();

  void onOfferwallShowFailed(IronSourceError error);

  boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

  void onGetOfferwallCreditsFailed(IronSourceError error);

  void onOfferwallClosed();
}
