/*
 * Passes its binder, string and integer unchanged to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHandle extends RemoteProxyBase {
    public RemoteBinderHandle(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
