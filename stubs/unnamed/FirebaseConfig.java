package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config. There is no config server here: a fetch finds no new
 * values, activation makes the fetched values active, and getString answers the active value,
 * else the default from the bundled XML, else "".
 */
public final class FirebaseConfig {
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigFetcher fetchHandler;
    public final Executor executor = CoroutineScopeHolder.INSTANCE;

    public FirebaseConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetcher(context, fetchedCache);
    }

    public String getString(String key) {
        for (ConfigCache cache : new ConfigCache[]{activatedCache, defaultsCache}) {
            if (cache.bundle != null && cache.bundle.configs.has(key)) {
                return cache.bundle.configs.optString(key);
            }
        }
        return "";
    }
}
