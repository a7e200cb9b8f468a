package unnamed;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class RescheduleCallback {
    public final int kind;
    public final SettingsFetcher fetcher;
    public final FetchWorker worker;

    public RescheduleCallback(int kind, SettingsFetcher fetcher, FetchWorker worker) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.worker = worker;
    }
}
