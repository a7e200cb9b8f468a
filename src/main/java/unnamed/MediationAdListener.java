package unnamed;

import android.os.RemoteException;

/** Remote listener of a mediated ad load. */
public interface MediationAdListener {
	void onAdFailedToLoadWithError(ErrorDetails details) throws RemoteException;

	void onAdFailedToLoadWithCode(int code, String message) throws RemoteException;

	void onAdFailedToLoad(int code) throws RemoteException;
}
