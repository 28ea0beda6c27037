// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
  private static final SupersonicConfig CONFIG = new SupersonicConfig();

  public static SupersonicConfig getConfigObj() {
    return CONFIG;
  }

  public void setClientSideCallbacks(boolean clientSideCallbacks) {}
}
