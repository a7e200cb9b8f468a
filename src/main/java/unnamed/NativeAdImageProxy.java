/*
 * A binder proxy for a remote native ad image. Each getter sends an empty request with its own
 * transaction code through the base class and reads one value from the reply: 1 drawable, 2 URI, 3
 * scale, 4 width, 5 height, 6 extras map.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdImageProxy extends RemoteProxyBase implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 4);
    }

    @Override
    public final int getWidth() {
        // The reply parcel is recycled once the value is read, so it must not be used afterwards.
        Parcel parcel = transactAndRead(obtainData(), 4);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final int getHeight() {
        Parcel parcel = transactAndRead(obtainData(), 5);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final CallbackContext getDrawable() {
        // The drawable reply is passed straight to BitMixer.readCallbackContext, which reads the
        // result from it.
        return BitMixer.readCallbackContext(transactAndRead(obtainData(), 1));
    }

    @Override
    public final Map getExtras() {
        Parcel parcel = transactAndRead(obtainData(), 6);
        // The map is read with the class loader held by ParcelWriter2, so its values can be
        // unparcelled.
        HashMap readHashMap = parcel.readHashMap(ParcelWriter2.classLoader);
        parcel.recycle();
        return readHashMap;
    }

    @Override
    public final Uri getUri() {
        Parcel parcel = transactAndRead(obtainData(), 2);
        Uri uri = (Uri) ParcelWriter2.readParcelable(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final double getScale() {
        Parcel parcel = transactAndRead(obtainData(), 3);
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }
}
