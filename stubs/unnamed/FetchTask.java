package unnamed;

import java.util.Map;

/**
 * Stand-in for Remote Config's fetch. Within the minimum interval of the last fetch the stored
 * values are used; otherwise a fetch is made, and with no config server here it finds no new
 * values. Either way the fetch succeeds.
 */
public final class FetchTask implements PendingTask.TaskStep {
    public final ConfigFetcher fetcher;
    public final long minimumFetchIntervalSeconds;
    public final Map headers;

    public FetchTask(ConfigFetcher fetcher, long minimumFetchIntervalSeconds, Map headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public PendingTask then(PendingTask cached) {
        ConfigSettings settings = (ConfigSettings) fetcher.metadata;
        long now = System.currentTimeMillis();
        long last = settings.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (last < 0 || now - last >= minimumFetchIntervalSeconds * 1000L) {
            settings.preferences.edit().putLong("last_fetch_time_in_millis", now).apply();
        }
        return PendingTask.forResult(cached.getResult());
    }
}
