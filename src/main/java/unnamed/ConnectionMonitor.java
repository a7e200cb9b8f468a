package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a library internal under its lost name: holds whether a network is connected. */
public class ConnectionMonitor {
    public final AtomicBoolean connected = new AtomicBoolean();
}
