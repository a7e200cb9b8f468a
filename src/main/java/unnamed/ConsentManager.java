package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ads consent step of a screen: the consent information it asked for, whether that request is
 * still loading, and the callback that runs once consent is settled. Built with an ad unit it is a
 * screen's interstitial ad, with the screen's flags for alternating it; there is no ad service
 * here, so nothing loads and nothing is shown.
 */
public final class ConsentManager {
    public final Activity activity;
    public Object readyCallback;
    public Object consentInformation;
    public boolean loading;
    public String adUnit;
    public boolean consentRequested, skipNext, shownLast, shown, adShown, active;
    /** The crash reporter's custom keys role: pending keys, the marked key map and its writer. */
    public Object pendingRef = new AtomicReference<>(), keysRef = new AtomicMarkableReference<>(new KeyValueMap(), false),
            writer;
    public boolean isInternal;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }

    public ConsentManager(Activity activity, String adUnit) {
        this.activity = activity;
        this.adUnit = adUnit;
    }

    public void load() {
    }

    public void requestConsent() {
        load();
    }

    public void reset() {
    }

    public void show() {
    }

    public void hide() {
    }
}
