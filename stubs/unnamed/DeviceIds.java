package unnamed;

import android.content.Context;

/** Stand-in for the consent SDK's device id (not served here). */
public final class DeviceIds {

    public static String hashedId(Context context) {
        return "";
    }
}
