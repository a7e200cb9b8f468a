package unnamed;

import android.app.Activity;

/**
 * "Watch an ad" of an AdDialog (kind 6 a whitelist's offer: camera, location, clipboard,
 * screenshot): the same rewarded ad as FlagDispatcher, whose reward activates the offer.
 */
public final class FlagConfig extends FlagDispatcher {

    public FlagConfig(int kind, Activity activity) {
        super(kind, activity);
    }
}
