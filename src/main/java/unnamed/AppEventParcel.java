/*
 * Parcelable wrapper holding an enabled flag, an app-event listener and an extra binder. The
 * constructor turns a raw binder into a listener object, and writeToParcel turns it back into a
 * binder, writing three numbered fields inside an object header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends BaseParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(9);
    public final boolean enabled;
    public final AppEventListener appEventListener;
    public final IBinder extraBinder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder extraBinder) {
        this.enabled = enabled;
        AppEventListener appEventListener = null;
        if (listenerBinder != null) {
            int i = ParcelConstants.TYPE;
            // queryLocalInterface returns the local object when the binder lives in this process;
            // otherwise the binder is wrapped in a proxy. Either way the field holds a listener,
            // and it stays null when no binder was given.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(listenerBinder);
        }
        this.appEventListener = appEventListener;
        this.extraBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start position is kept so endObjectHeader can fill in the total length after
        // all fields are written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is declared as a 4-byte value, which matches the single int written for the
        // boolean: 1 for true, 0 for false.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        IBinder iBinder = null;
        IInterface iInterface = this.appEventListener;
        if (iInterface != null) {
            iBinder = iInterface.asBinder();
        }
        ParcelWriter.writeBinder(parcel, 2, iBinder);
        ParcelWriter.writeBinder(parcel, 3, this.extraBinder);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
