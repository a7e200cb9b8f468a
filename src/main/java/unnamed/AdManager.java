package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Built with 22 it holds the product ids that count as the full version: one-time products,
 * their discounted versions and the subscriptions. Built with a context it starts the ads SDK; with
 * an activity and an ad unit (kind 25) it is a paywall's rewarded ad. The static flags tell which
 * guard service runs and whether the user asked it to stop.
 */
public final class AdManager {
    public static boolean locationWhitelistRunning, screenshotWhitelistRunning, clipboardWhitelistRunning;
    public static boolean firewallVpnServiceActive, serviceStopRequested, stoppedByUser;
    public static boolean stopRequested, settingsChanged, isCamServiceRunning, isCamCheckServiceRunning,
            isMicServiceRunning, isMicCheckServiceRunning;
    public static AdManager instance;

    public final int kind;
    public Context context;
    public String[] primaryProductIds;
    public String[] secondaryProductIds;
    public String[] tertiaryProductIds;
    public Object loadedAd;
    public String adUnit;
    public Object config, rules;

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

    public AdManager(Context context, Object config, Object rules, int kind) {
        this.kind = kind;
        this.context = context;
        this.config = config;
        this.rules = rules;
    }

    public AdManager(Activity activity, String adUnit) {
        this.kind = 25;
        this.context = activity;
        this.adUnit = adUnit;
    }

    public void load(Activity activity) {
        RewardedAd.load(activity, adUnit, new AdRequest.Builder().build(), new ResultCallback(this, (SkuDetailsListener) activity));
    }

    public void loadAd(Activity activity) {
        load(activity);
    }

    public void show(Activity activity) {
        RewardedAd ad = (RewardedAd) loadedAd;
        if (ad == null) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadedAd = null;
                ((PurchaseFinishListener) activity).onAdClosed();
            }
        });
        ad.show(activity, item -> ((PurchaseFinishListener) activity).onRewardEarned());
    }
}
