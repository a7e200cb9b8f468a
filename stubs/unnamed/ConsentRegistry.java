package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's (UMP) consent information: whether an update was requested, when,
 * and the consent status. Without a consent server the status is "not required" (1). Built with a
 * kind it is the camera check's state holder instead (the app's own role): its parts, typed Object.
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

    public Object worker, deviceInfoProvider, utils, context, dbManager, checker, jsContext, notifier, cameraManager,
            availabilityCallback;
    public int kind;

    public ConsentRegistry(ConsentSdk sdk) {
        this.sdk = sdk;
    }

    public ConsentRegistry(int kind) {
        this.sdk = null;
        this.kind = kind;
    }
}
