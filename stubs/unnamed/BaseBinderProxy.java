package unnamed;

import android.os.IBinder;

/** Stand-in for a Play services internal (not served here): only the members ServiceDispatcher calls. */
public class BaseBinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
