/*
 * Mutable holder that pairs a timestamp with a count and has no behavior.
 */
package unnamed;

import java.util.Date;

public final class TimedCount {
    public Date timestamp;

    public int count;
}
