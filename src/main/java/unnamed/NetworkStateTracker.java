package unnamed;

import android.net.ConnectivityManager;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public class NetworkStateTracker {
    public ConnectivityManager connectivityManager;
    public Object currentState;
    public final Object lock = new Object();
    public boolean blocked;

    public Object initialState() {
        return NetworkStates.read(connectivityManager, blocked);
    }

    public void setState(Object state) {
        synchronized (lock) {
            currentState = state;
        }
    }
}
