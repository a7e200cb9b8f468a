package unnamed;

import java.util.HashMap;

/**
 * In-process receivers and their filters (BroadcastDispatchReceiver kind 13 delivers to the matching ones).
 */
public final class ReceiverRegistry {
    public final HashMap<Object, Object> scopeRegistry = new HashMap<>();
}
