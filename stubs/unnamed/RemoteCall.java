package unnamed;

import android.os.RemoteException;

/** A call made on a bound remote service, completing the given task (Play services' RemoteCall). */
public interface RemoteCall {
    void accept(Object client, Object completion) throws RemoteException;
}
