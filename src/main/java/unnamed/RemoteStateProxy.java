/*
 * Binder proxy that writes the callback interface into a parcel and sends it as transaction code
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteStateProxy extends RemoteProxyBase implements RemoteStateService {
    public RemoteStateProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }

    @Override
    public final void sendState(final StateCallback callback) {
        final Parcel data = this.obtainData();
        ParcelWriter2.writeInterface(data, callback);
        this.transact(data, 1);
    }
}
