// Stand-in for the ironSource SDK (not served here): init and listeners accepted, no ad ever loads.
package com.ironsource.mediationsdk.model;

public class Placement {
  private final String rewardName;
  private final int rewardAmount;

  public Placement(String rewardName, int rewardAmount) {
    this.rewardName = rewardName;
    this.rewardAmount = rewardAmount;
  }

  public String getRewardName() {
    return rewardName;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }
}
