/*
 * Holds constants set once when the class loads, a zero flag and a one-hour interval of 3,600,000
 * ms, after asking WorkManager's Logger for a tag.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {
    public static final int defaultFlag;
    public static final long unfinishedWorkIntervalMillis;

    static {
        defaultFlag = 0;
        androidx.work.Logger.tagWithPrefix("UnfinishedWorkListener");
        unfinishedWorkIntervalMillis = 3600000L;
    }
}
