/*
 * Holds the conditions one work spec waits for in final fields. These are the network request and
 * type, charging, device idle, battery and storage levels, and content-URI triggers with their
 * update and maximum delays. The constructor only assigns its arguments and checks nothing.
 */
package unnamed;

import java.util.Set;

/**
 * WorkManager's Constraints of one work spec.
 */
public final class WorkConstraints {
    /**
     * Both a network request and a network kind are kept, and nothing here makes them agree.
     */
    public final NetworkRequest2 networkRequest;
    public final NetworkKind networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long triggerContentUpdateDelay;
    public final long triggerMaxContentDelay;
    /**
     * The stored set is the caller's own, so changing it afterwards changes these constraints.
     */
    public final Set contentUriTriggers;

    public WorkConstraints(NetworkRequest2 networkRequest, NetworkKind networkType, boolean requiresCharging, boolean requiresDeviceIdle,
                           boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long triggerContentUpdateDelay,
                           long triggerMaxContentDelay, Set contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
        this.triggerMaxContentDelay = triggerMaxContentDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
