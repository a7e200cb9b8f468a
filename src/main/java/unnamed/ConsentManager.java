package unnamed;

import android.app.Activity;

/**
 * The ads consent step of a screen: the consent information it asked for, whether that request is
 * still loading, and the callback that runs once consent is settled.
 */
public final class ConsentManager {
    public final Activity activity;
    public Object readyCallback;
    public Object consentInformation;
    public boolean loading;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }
}
