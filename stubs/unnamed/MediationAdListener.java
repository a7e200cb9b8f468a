package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Remote listener of a mediated ad load.
 */
public interface MediationAdListener {
	void onAdFailedToLoadWithError(ErrorDetails details) throws RemoteException;

	void onAdFailedToLoadWithCode(int code, String message) throws RemoteException;

	void onAdFailedToLoad(int code) throws RemoteException;
}
