/*
 * Holds one long-valued configuration flag, registered under a fixed key with a default of -1.
 */
package unnamed;

public abstract class CacheDelayFlags {
    public static final ConfigFlag sequentialCacheDelaySeconds =
            ConfigFlag.longFlag("gads:sequential_cache_delay_to_load_seconds", -1L);
}
