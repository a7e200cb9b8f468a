package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class SignalManager implements SignalCollector {
    public Executor executor;
}
