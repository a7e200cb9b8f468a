/*
 * Client-side proxy that packs callback arguments into a Parcel from obtainParcel and sends it
 * through transact with a fixed code: 3 for extra callbacks, 2 for notifications.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends RemoteProxyBase implements CallbackInterface
{
    public CallbackProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
    
    @Override
    public final void sendExtraCallback(final String s, final Bundle bundle, final String s2) {
        final Parcel obtainParcel = this.obtainParcel();
        // The values go in the order s, s2, then the bundle, so the receiver must read them in
        // that order.
        obtainParcel.writeString(s);
        obtainParcel.writeString(s2);
        ParcelWriter2.writeBundle(obtainParcel, bundle);
        this.transact(obtainParcel, 3);
    }
    
    @Override
    public final void sendNotification(final String s) {
        final Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        this.transact(obtainParcel, 2);
    }
}
