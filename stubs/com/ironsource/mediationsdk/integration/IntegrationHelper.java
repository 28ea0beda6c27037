// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
  public static void validateIntegration(Activity activity) {}
}
