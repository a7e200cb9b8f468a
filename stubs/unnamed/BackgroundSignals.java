package unnamed;

import java.util.List;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class BackgroundSignals {
    public List futures;
}
