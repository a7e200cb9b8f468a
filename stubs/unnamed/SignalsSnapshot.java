package unnamed;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class SignalsSnapshot {
    public SignalSession sessionInfo;
    public UsageTimer timer;
    public EventRecorder recorder;
    public long lastFetchTime;
    public boolean cacheEnabled;
    public long cacheWindowMs;
    public long shortTimeoutMs;
    public long timeoutMs;
    public Provider2 cacheProvider;
    public TouchTracker trackInfo;
}
