package unnamed;

import java.util.Date;

/** The config session: the time from which the next fetch may run. */
public final class SessionInfo {
    public Date timestamp = new Date(0L);
}
