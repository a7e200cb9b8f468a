package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class ParcelUtils {

    public static void writeInterface(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
