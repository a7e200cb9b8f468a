package unnamed;

import android.os.RemoteException;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class RemoteErrors {

    public static void rethrow(RemoteException e) {
        throw new RuntimeException(e);
    }
}
