/*
 * Forwards ConnectivityManager network callbacks to a single target object, and the integer kind
 * decides which case runs and what type target is cast to. The typed constructors fix kinds 0, 5,
 * 6 and 7, while the (int, Object) constructor accepts any kind. A target that does not match its
 * kind's cast fails with ClassCastException when an event arrives. Kinds without a case in a
 * callback fall through to the NetworkCallback default, except in onLost, whose default clears a
 * CapabilitiesCache.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import quavotro.antispy.services.LocalVpnService;

import java.util.Objects;

/**
 * A {@link ConnectivityManager.NetworkCallback} that forwards connectivity events to one of
 * several targets, selected by {@code kind}.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public static final int ZERO_KIND = 0;
    public final Object target;
    public final int kind;

    public NetworkCallbackAdapter(NetworkStateChannel connectivityHelper) {
        kind = ZERO_KIND;
        target = connectivityHelper;
    }

    public NetworkCallbackAdapter(ConnectivityObserver priorityQueueIterator) {
        kind = 6;
        this.target = Objects.requireNonNull(priorityQueueIterator);
    }

    public NetworkCallbackAdapter(ConnectionListener spliteratorFromSpliterator) {
        kind = 7;
        this.target = Objects.requireNonNull(spliteratorFromSpliterator);
    }

    public NetworkCallbackAdapter(ConnectionMonitor sequenceMutexInputStream) {
        kind = 5;
        target = Objects.requireNonNull(sequenceMutexInputStream);
    }

    public NetworkCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void cacheCapabilities(Network network, NetworkCapabilities networkCapabilities) {
        // This locks on the cache instance itself, the same lock that onLost's default case takes
        // before clearing the same field.
        synchronized ((CapabilitiesCache) target) {
            ((CapabilitiesCache) target).networkCapabilities = networkCapabilities;
        }
    }

    private void ignoreLosing(Network network, int networkSignalStrength) {}

    private void ignoreNetwork(Network network) {}

    private void clearCapabilities(Network network) {
        // This locks on the CapabilitiesStore class, the same lock taken when kind 4 stores
        // capabilities in onCapabilitiesChanged.
        synchronized (CapabilitiesStore.class) {
            ((CapabilitiesStore) target).capabilities = null;
        }
    }

    @Override
    public void onAvailable(final Network network) {
        switch (kind) {
            case 1:
                // getNetworkInfo can return null for a network it no longer knows; in that case
                // firewallMode keeps its previous value.
                final NetworkInfo networkInfo = ((LocalVpnService) this.target).connectivityManager.getNetworkInfo(network);
                if (networkInfo != null) {
                    ((LocalVpnService) this.target).firewallMode = networkInfo.getType();
                }
            break;
            case 3:
                    // Posting to the main looper moves the notification onto the main thread, so
                    // it runs later rather than inside this callback.
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new AvailabilityNotifier(this, true, 0));
            break;
            case 5:
                    ((ConnectionMonitor) this.target).connected.set(true);
            break;
            case 6:
                final ConnectivityObserver observer = (ConnectivityObserver) this.target;
                // Kind 6 forwards only while the CONNECTIVITY_UPDATES flag is true; otherwise the
                // event is dropped.
                if (((Boolean) AdSettingsHolder.instance.flags.get(AdFlags.CONNECTIVITY_UPDATES))
                        .booleanValue()) {
                    observer.onConnectivityChanged(true);
                }
            break;
            case 7:
                    ((ConnectionListener) this.target).setConnected(true);
            break;
            default:
                super.onAvailable(network);
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean isBlocked) {
        switch (kind) {
            case 2:
                // Blocked changes on any network other than the currently active one are ignored.
                if (!network
                    .equals(((NetworkStateTracker) target).connectivityManager.getActiveNetwork())) {
                    return;
                }
                DebugLog.instance();
                final int i = NetworkStates.LOG_ID;
                final NetworkStateTracker tracker = (NetworkStateTracker) target;
                final Object cached = tracker.currentState;
                // The state is read before the lock is taken, from the cached currentState if
                // present and from initialState() otherwise.
                final NetworkState state = (NetworkState) (cached == null ? tracker.initialState() : cached);
                synchronized (tracker.lock) {
                    // The compare-and-set under tracker.lock drops repeated reports, so setState
                    // runs only when the blocked flag actually flips.
                    if (tracker.blocked == isBlocked) {
                        return;
                    }
                    // Only blocked is updated here; the NetworkState built after the lock copies
                    // the other four fields from the state read earlier.
                    tracker.blocked = isBlocked;
                }
                ((NetworkStateTracker) target).setState(
                    new NetworkState(state.connected, state.validated, state.metered, state.notRoaming, isBlocked));
            break;
            default:
                super.onBlockedStatusChanged(network, isBlocked);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network,
        NetworkCapabilities networkCapabilities) {
        switch (kind) {
            case 0:
                // Kind 0 sends NetworkAvailable.INSTANCE to the channel on every capabilities
                // change, while its onAvailable goes to the superclass.
                DebugLog.instance();
                final int i = RequestConstraintLog.LOG_ID;
                ((NetworkStateChannel) target).send(NetworkAvailable.INSTANCE);
            break;
            case 1:
                final NetworkInfo networkInfo = ((LocalVpnService) this.target).connectivityManager.getNetworkInfo(network);
                if (networkInfo != null) {
                    ((LocalVpnService) this.target).firewallMode = networkInfo.getType();
                }
            break;
            case 2:
                // The state is rebuilt from the connectivity manager using the tracker's current
                // blocked flag, so a capabilities update does not reset it.
                DebugLog.instance();
                final int j = NetworkStates.LOG_ID;
                networkCapabilities.toString();
                ((NetworkStateTracker) target).setState(
                    NetworkStates.read(((NetworkStateTracker) target).connectivityManager,
                        ((NetworkStateTracker) target).blocked));
            break;
            case 4:
                synchronized (CapabilitiesStore.class) {
                    ((CapabilitiesStore) this.target).capabilities = networkCapabilities;
                }
            break;
            case 8:
                    cacheCapabilities(network, networkCapabilities);
            break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    @Override
    public void onLosing(Network network, int i) {
        switch (kind) {
            // Kind 1 ignores losing events; every other kind defers to the superclass.
            case 1:

                break;
            default:
                super.onLosing(network, i);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            // Kind 0 reports the loss as NetworkUnavailable(7) through the same channel used for
            // availability.
            case 0:
                DebugLog.instance();
                int value = RequestConstraintLog.LOG_ID;
                ((NetworkStateChannel) target).send(new NetworkUnavailable(7));
                break;
            // Kind 1 leaves firewallMode at the last network type it saw.
            case 1:
                break;
            case 2:
                // Kind 2 sets a state with all five flags false but leaves tracker.blocked
                // unchanged, so a later blocked report equal to it is still dropped.
                DebugLog.instance();
                final int i = NetworkStates.LOG_ID;
                ((NetworkStateTracker) target).setState(new NetworkState(false, false, false, false, false));
                break;
            case 3:
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new AvailabilityNotifier(this, false, 0));
                break;
            case 4:
                clearCapabilities(network);
                break;
            case 5:
                ((ConnectionMonitor) target).connected.set(false);
                break;
            case 6:
                final ConnectivityObserver observer = (ConnectivityObserver) target;
                if (((Boolean) AdSettingsHolder.instance.flags.get(AdFlags.CONNECTIVITY_UPDATES))
                    .booleanValue()) {
                    observer.onConnectivityChanged(false);
                }
                break;
            case 7:
                ((ConnectionListener) target).setConnected(false);
                break;
            default:
                // Kind 8, and any other kind without a case here, casts target to
                // CapabilitiesCache and clears it under the instance lock that cacheCapabilities
                // also uses.
                synchronized ((CapabilitiesCache) target) {
                    ((CapabilitiesCache) target).networkCapabilities = null;
                }
        }
    }
}
