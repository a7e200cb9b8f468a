package unnamed;

import android.net.NetworkCapabilities;

/** Stand-in for a library internal under its lost name: the last network capabilities seen. */
public class CapabilitiesStore {
    public NetworkCapabilities capabilities;
}
