/*
 * Passes its settings fetcher and result listener straight to the BackgroundTask base.
 */
package unnamed;

public final class ProxyBroadcastReceiver extends BackgroundTask {
    public ProxyBroadcastReceiver(SettingsFetcher fetcher, ResultListener listener) {
        super(fetcher, listener);
    }
}
