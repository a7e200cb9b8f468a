package unnamed;

import android.app.Activity;

/** An offer that opens the paywall from its screen. */
public class PaywallPrompt {
    public Activity activity;
}
