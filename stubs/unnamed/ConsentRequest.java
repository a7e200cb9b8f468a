package unnamed;

import android.app.Activity;

/** Stand-in for the consent SDK's request (not served here): starting it gives the consent information. */
public final class ConsentRequest {
    public final SettingsFetcher fetcher;
    public final Activity activity;
    public final ConsentDebugConfig config;
    public final ConsentListener listener;

    public ConsentRequest(SettingsFetcher fetcher, Activity activity, ConsentDebugConfig config, ConsentListener listener) {
        this.fetcher = fetcher;
        this.activity = activity;
        this.config = config;
        this.listener = listener;
    }

    public static ConsentRegistry start(ConsentRequest request) {
        return null;
    }
}
