package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Built with 22 it holds the product ids that count as the full version: one-time products,
 * their discounted versions and the subscriptions. Built with a context it starts the ads SDK.
 */
public final class AdManager {
    public static boolean cameraWhitelistRunning, micWhitelistRunning, locationWhitelistRunning,
            screenshotWhitelistRunning, clipboardWhitelistRunning, cameraCheckRunning, cameraCheckStopRequested,
            micMonitoringEnabled, micStopRequested;

    public final int kind;
    public Context context;
    public String[] primaryProductIds;
    public String[] secondaryProductIds;
    public String[] tertiaryProductIds;

    public AdManager(int kind) {
        this.kind = kind;
        primaryProductIds = new String[]{"antispy_monthly", "antispy_6months", "antispy_yearly", "antispy_pro",
                "antispy_full", "antispy_lifetime"};
        secondaryProductIds = new String[]{"antispy_monthly_discounted", "antispy_6months_discounted",
                "antispy_yearly_discounted", "antispy_pro_discounted", "antispy_full_discounted",
                "antispy_lifetime_discounted"};
        tertiaryProductIds = new String[]{"antispy_subscription_monthly", "antispy_subscription_yearly"};
    }

    public AdManager(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public void initialize() {
        MobileAds.initialize(context);
    }
}
