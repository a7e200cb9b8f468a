package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class SettingsLoadTask implements Callable<JSONObject> {
    public final int kind;
    public final SettingsFetcher fetcher;

    public SettingsLoadTask(int kind, SettingsFetcher fetcher) {
        this.kind = kind;
        this.fetcher = fetcher;
    }

    @Override
    public JSONObject call() {
        return null;
    }
}
