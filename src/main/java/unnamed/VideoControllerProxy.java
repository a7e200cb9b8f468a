/*
 * A client-side binder proxy for a remote video controller interface that sends calls as Parcels
 * with transaction codes. Only the lifecycle-callback getter and setter send transactions; the
 * three float getters throw.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class VideoControllerProxy extends RemoteProxyBase implements VideoControllerApi {
    public VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController", 4);
    }

    @Override
    public final float getAspectRatio() {
        throw null;
    }

    @Override
    public final float getCurrentTime() {
        throw null;
    }

    @Override
    public final float getDuration() {
        throw null;
    }

    @Override
    public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        // Sends transaction 11 and reads back a binder, returning null if none came back. If
        // queryLocalInterface finds a same-process object of the right type, that object is used
        // directly; otherwise a new wrapper around the binder is returned.
        Parcel parcel = obtainParcel();
        Parcel resp = transactForResult(parcel, 11);
        IBinder b = resp.readStrongBinder();
        if (b == null) {
            resp.recycle();
            return null;
        }
        IInterface iInterface = b.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        VideoLifecycleCallbacks callbacks = (iInterface instanceof VideoLifecycleCallbacks) ? (VideoLifecycleCallbacks)iInterface : new VideoLifecycleCallbacks(b);
        // The reply parcel is recycled on both return paths, after the binder has been read.
        resp.recycle();
        return callbacks;
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks cb) {
        Parcel parcel = obtainParcel();
        ParcelWriter2.write(parcel, cb);
        // Transaction 8 carries the callbacks that ParcelWriter2 wrote into the parcel.
        transact(parcel, 8);
    }
}
