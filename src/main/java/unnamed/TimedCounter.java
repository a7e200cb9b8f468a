/*
 * A record with a start and an end value that it exports as a map keyed 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class TimedCounter extends IndexedRecord {
    public long start;
    public long end;

    @Override
    public final HashMap toMap() {
        HashMap<Integer, Object> result = new HashMap<Integer, Object>();
        // Keys are boxed Integers and values boxed Longs.
        result.put(0, start);
        result.put(1, end);
        return result;
    }

    public TimedCounter(int i) {
        super(i);
    }
}
