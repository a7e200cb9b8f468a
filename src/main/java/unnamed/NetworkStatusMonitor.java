/*
 * Follows default-network changes through ConnectivityManager. register records whether an active
 * network exists, then registers the shared callback and returns false instead of throwing if
 * registration fails with a RuntimeException. unregister removes that same callback.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkStatusMonitor implements NetworkMonitor {
    public final ChannelConfig connectivityProvider;
    public final NetworkStatusListener listener;
    public boolean isNetworkAvailable;
    /**
     * One callback object serves both calls, since ConnectivityManager unregisters by the instance
     * it was registered with.
     */
    public final NetworkCallbackAdapter networkCallback =
            new NetworkCallbackAdapter(3, this);

    public NetworkStatusMonitor(ChannelConfig connectivityProvider, NetworkStatusListener listener) {
        this.connectivityProvider = connectivityProvider;
        this.listener = listener;
    }

    @Override
    public boolean register() {
        ConnectivityManager connectivityManager = (ConnectivityManager) connectivityProvider.get();
        isNetworkAvailable = connectivityManager.getActiveNetwork() != null;
        try {
            ((ConnectivityManager) connectivityProvider.get()).registerDefaultNetworkCallback(networkCallback);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void unregister() {
        ((ConnectivityManager) connectivityProvider.get()).unregisterNetworkCallback(networkCallback);
    }
}
