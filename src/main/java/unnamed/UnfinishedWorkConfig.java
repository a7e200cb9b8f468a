package unnamed;

public abstract class UnfinishedWorkConfig {
    public static final int defaultFlag;
    public static final long unfinishedWorkIntervalMillis;

    static {
        defaultFlag = 0;
        Logger.create("UnfinishedWorkListener");
        unfinishedWorkIntervalMillis = 3600000L;
    }
}
