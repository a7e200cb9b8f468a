package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Remote callback of an ad request.
 */
public interface ResponseCallback {
	void reportError(ErrorDetails details) throws RemoteException;

	void onResponse(ParcelFileDescriptor descriptor, AdRequestParcel request) throws RemoteException;

	void onLegacyResponse(ParcelFileDescriptor descriptor) throws RemoteException;
}
