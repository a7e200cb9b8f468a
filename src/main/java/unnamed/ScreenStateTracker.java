package unnamed;

import java.util.ArrayList;

/**
 * Screen on/off for library listeners (BroadcastDispatchReceiver kind 15); scopeRegistry is true
 * while the screen is off.
 */
public final class ScreenStateTracker {
    public interface Listener {
        void onScreenState(boolean off);
    }

    public static final ScreenStateTracker instance = new ScreenStateTracker();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean scopeRegistry;

    public void dispatch(boolean off, ArrayList<Listener> listeners) {
        for (Listener listener : listeners) {
            listener.onScreenState(off);
        }
    }
}
