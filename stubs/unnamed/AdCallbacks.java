package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Remote ad-load callbacks.
 */
public interface AdCallbacks {
	void onFailedWithError(ErrorDetails details) throws RemoteException;

	void onFailedWithMessage(int code, String message) throws RemoteException;

	void onFailedWithCode(int code) throws RemoteException;
}
