package unnamed;

import android.os.IBinder;

/** Stand-in for Google Maps' remote fragment delegate (Maps is not served here). */
public final class MapFragmentDelegate extends RemoteProxyBase {

    public MapFragmentDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
