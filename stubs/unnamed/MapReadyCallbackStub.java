package unnamed;

import android.os.Binder;

/** Stand-in for Google Maps' binder stub of a map-ready callback (Maps is not served here). */
public final class MapReadyCallbackStub extends Binder {
    public final SettingsFetcher owner;
    public final MapReadyCallback callback;

    public MapReadyCallbackStub(SettingsFetcher owner, MapReadyCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
