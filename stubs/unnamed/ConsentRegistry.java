package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's (UMP) consent information: whether an update was requested, when,
 * and the consent status. Without a consent server the status is "not required" (1).
 */
public final class ConsentRegistry {
    public static final class Stats {
        public final AtomicReference<Queue<Long>> requestTimes = new AtomicReference<>(new ArrayDeque<>());
    }

    public final Object lock = new Object();
    public boolean infoRequested;
    public int consentStatus;
    public final Stats stats = new Stats();
    public final ConsentSdk sdk;

    public ConsentRegistry(ConsentSdk sdk) {
        this.sdk = sdk;
    }
}
