package unnamed;

import android.os.IBinder;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
