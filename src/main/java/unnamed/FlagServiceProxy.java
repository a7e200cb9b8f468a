/*
 * Binder proxy whose isEnabled sends transaction code 7 with a parcel from obtainParcel, treats
 * any nonzero int in the reply as true, and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FlagServiceProxy extends RemoteProxyBase implements FlagService {
    public FlagServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel parcel = transactWithReply(obtainParcel(), 7);
        int init = ParcelCodec.INIT;
        boolean z = false;
        if (parcel.readInt() != 0) {
            z = true;
        }
        parcel.recycle();
        return z;
    }
}
