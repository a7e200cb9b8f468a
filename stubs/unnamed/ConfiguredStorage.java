package unnamed;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class ConfiguredStorage {
    public final StorageBackend storage;
    public final StorageConfig config;

    public ConfiguredStorage(StorageBackend storage, StorageConfig config) {
        this.storage = storage;
        this.config = config;
    }
}
