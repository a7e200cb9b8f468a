package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * An ad session: its loader and load options.
 */
public class Session {
    /** Loads the session's ad. */
    public interface Loader {
        FutureResult load(Object request, LoadOptions options);
    }

    /** The session's configuration value. */
    public static final class Config {
        public Object value;
    }

    /** The crash-report session role (TaskRunnable kind 16): its id and whether it has ended. */
    public String id;
    public final java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean();

    public Loader loader = (request, options) -> new FutureResult();
    public final Config config = new Config();

    public static FutureResult startAsync(Session session) {
        return new FutureResult();
    }
}
