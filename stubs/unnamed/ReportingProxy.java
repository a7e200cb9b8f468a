package unnamed;

import android.os.IBinder;

/** Stand-in for a Play services internal (not served here): only the members ServiceDispatcher calls. */
public final class ReportingProxy extends BaseBinderProxy {

    public ReportingProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
