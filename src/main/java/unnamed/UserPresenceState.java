package unnamed;

/**
 * Whether the user is present (BroadcastDispatchReceiver kind 17: USER_PRESENT sets it, SCREEN_OFF clears it).
 */
public final class UserPresenceState {
    public boolean contextHolder;
}
