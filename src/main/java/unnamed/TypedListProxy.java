/*
 * Binder proxy that writes a list into a parcel with writeTypedList, sends it as transaction code
 * 1, and reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class TypedListProxy extends RemoteProxyBase implements TypedListSink {
    public TypedListProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void writeList(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        sendTransaction(parcel, 1);
    }
}
