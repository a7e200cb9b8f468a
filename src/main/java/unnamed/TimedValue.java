package unnamed;

public final class TimedValue {
    // Start time in milliseconds.
    public final long createdAtMillis;

    // Time that may elapse from createdAtMillis before this value is considered expired.
    public final long lifetimeMillis;

    public final CachePolicy clock;

    public final Object value;
    public final double weight;
    public final int count;

    public TimedValue(Object value, CachePolicy clock, double weight, int count) {
        if (clock == null) {
            ErrorReporter.fail("Clock cannot be null.");
            throw null;
        }

        this.value = value;
        this.clock = clock;
        this.createdAtMillis = System.currentTimeMillis();
        // The configured lifetime is in seconds and is clamped to between 10 seconds and 6 hours.
        this.lifetimeMillis = Math.min(Math.max(((Long) AdSettingsHolder.instance.flags.getValue(AdFlags.TIMED_VALUE_LIFETIME_SECONDS)).longValue() * 1000L, 10000L), 21600000L);
        this.weight = weight;
        this.count = count;
    }

    public final long getRemainingTime() {
        final long currentTimeMs = System.currentTimeMillis();
        return lifetimeMillis - (currentTimeMs - createdAtMillis);
    }
}
