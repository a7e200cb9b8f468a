/*
 * Binder proxy that asks a remote creator for an OfflineUtils. getOfflineUtils writes two
 * interface arguments and an int, sends transaction 1 and turns the returned binder into an
 * OfflineUtils.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OfflineUtilsProxy extends RemoteProxyBase implements OfflineUtilsCreator {
    public OfflineUtilsProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final OfflineUtils getOfflineUtils(WrappedObject wrappedObject, ClientInterface clientInterface) {
        IInterface queryLocalInterface;
        Parcel data = obtainData();
        ParcelWriter2.writeInterface(data, wrappedObject);
        ParcelWriter2.writeInterface(data, clientInterface);
        data.writeInt(261710000);
        Parcel reply = transactWithReply(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null result.
        if (readStrongBinder == null) {
            queryLocalInterface = null;
        } else {
            // If the binder belongs to this process and implements OfflineUtils, the local object
            // is returned directly. Otherwise it is wrapped in a RemoteOfflineUtils proxy.
            IInterface queryLocalInterface2 = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface2 instanceof OfflineUtils) {
                queryLocalInterface = (OfflineUtils) queryLocalInterface2;
            } else {
                queryLocalInterface = new RemoteOfflineUtils(readStrongBinder);
            }
        }
        // The reply is recycled before returning. The result keeps only the binder, not the
        // parcel.
        reply.recycle();
        return (OfflineUtils) queryLocalInterface;
    }
}
