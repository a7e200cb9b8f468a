package unnamed;

import android.net.NetworkCapabilities;

/** The last network capabilities seen; NetworkStateMonitor keeps its own in it. */
public class CapabilitiesCache {
    public NetworkCapabilities networkCapabilities;
}
