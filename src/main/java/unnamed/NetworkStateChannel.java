package unnamed;

import java.util.ArrayList;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public class NetworkStateChannel {
    public final ArrayList<Object> sent = new ArrayList<>();

    public void send(Object state) {
        sent.add(state);
    }
}
