package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's fetch handler: its settings, the custom headers, the store of
 * fetched values and the executor that fetches run on.
 */
public final class ConfigFetcher {
    public final Object metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Object fetchedCache;
    public final Object executor = CoroutineScopeHolder.INSTANCE;

    public ConfigFetcher(Context context, ConfigCache fetchedCache) {
        metadata = new ConfigSettings(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        this.fetchedCache = fetchedCache;
    }
}
