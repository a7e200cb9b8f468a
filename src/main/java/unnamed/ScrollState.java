package unnamed;

/** The auto-scroll's timing: start, last and current times, the duration and the speed scale. */
public final class ScrollState {
    public long timestamp;
    public long lastTime;
    public long startTime;
    public int duration = 500;
    public float progress;
    public float scale = 1.0f;

    /** The ramp-up of the scroll speed, 0 to 1 over the duration. */
    public float interpolate(long now) {
        return Math.min(1.0f, Math.max(0.0f, (now - timestamp) / (float) Math.max(duration, 1)));
    }
}
