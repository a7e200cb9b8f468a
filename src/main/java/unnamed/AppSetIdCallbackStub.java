/*
 * Receives a binder call that carries an app set ID result and hands it to a local callback. The
 * constructor registers the stub under the IAppSetIdCallback descriptor. For transaction code 1,
 * onTransact reads an optional Status and an optional xl3 parcelable. It wraps xl3's s and t
 * fields in an AppSetIdResultImpl and passes status, result and the stored callback to
 * AppSetIdDispatcher.dispatch.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final AppSetIdCallbacks callback;

    public AppSetIdCallbackStub(AppSetIdCallbacks callback) {
        this.callback = callback;
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are reserved system transactions, which the base Binder answers;
        // those it does not handle fall through to the code check below.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        if (code == 1) {
            Status status = null;
            // Each nullable parcelable is preceded by an int flag, and 0 means null, so the sender
            // must write the Status and then the xl3 in this order.
            if (data.readInt() == 0) {
                status = (Status) null;
            } else {
                status = (Status) Status.CREATOR.createFromParcel(data);
            }

            xl3 info = null;
            if (data.readInt() == 0) {
                info = (xl3) null;
            } else {
                info = (xl3) xl3.CREATOR.createFromParcel(data);
            }

            AppSetIdResultImpl resultImpl = null;
            // A null info leaves the result null, but dispatch still runs with the status.
            if (info != null) {
                resultImpl = new AppSetIdResultImpl(info.s, info.t);
            }

            AppSetIdDispatcher.dispatch(status, resultImpl, this.callback);

            return true;
        } else {
            // Returning false tells the binder framework the code was not handled.
            return false;
        }
    }
}
