package unnamed;

/**
 * A paywall hears from its shown rewarded ad: the ad was closed, or the user earned the reward.
 */
public interface PurchaseFinishListener {
    void onAdClosed();

    void onRewardEarned();
}
