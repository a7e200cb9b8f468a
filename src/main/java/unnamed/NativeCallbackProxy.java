/*
 * Binder proxy for a remote native-ad callback. onNativeAd writes the result as a parcelable and
 * sends transaction code 3 without reading a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends RemoteProxyBase implements NativeCallback {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 4);
    }

    @Override
    public final void onNativeAd(ResultData resultData) {
        Parcel data = obtainData();
        ParcelWriter2.writeParcelable(data, resultData);
        transactWithoutReply(data, 3);
    }
}
