package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class NetworkStates {
    public static final int LOG_ID = 0;

    public static NetworkState read(ConnectivityManager manager, boolean blocked) {
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        boolean connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), notRoaming, blocked);
    }
}
