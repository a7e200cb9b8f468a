/*
 * IInterface backed by a binder that passes its binder, string and int to RemoteProxyBase
 * unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceInterfaceProxy extends RemoteProxyBase implements IInterface {
    public ServiceInterfaceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
