package unnamed;

import java.util.Date;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * The config session: the time from which the next fetch may run.
 */
public final class SessionInfo {
    public Date timestamp = new Date(0L);
}
