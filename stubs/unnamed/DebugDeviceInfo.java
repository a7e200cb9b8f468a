package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/** Stand-in for the consent SDK's debug settings of a device (not served here): the test device ids and the context. */
public final class DebugDeviceInfo {
    public final Context context;
    public final ArrayList testDeviceIds = new ArrayList();

    public DebugDeviceInfo(Application context) {
        this.context = context;
    }
}
