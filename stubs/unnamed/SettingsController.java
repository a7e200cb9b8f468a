package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class SettingsController {
    public Context context;
    public ValueRef cacheFile;
    public InstallIdProvider idProvider;
    public SettingsParserHolder parserAdapter;
    public final AtomicReference settings = new AtomicReference();
    public final AtomicReference settingsTask = new AtomicReference();
}
