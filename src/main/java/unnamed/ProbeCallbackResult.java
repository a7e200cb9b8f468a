package unnamed;

/** A work runner: its spec and the dispatcher it runs on. */
public final class ProbeCallbackResult {
    /** The runner's executors. */
    public static final class Executors {
        public Object dispatcher = new DispatcherContext();
    }

    public final WorkSpecRecord spec;
    public final Executors executors = new Executors();

    public ProbeCallbackResult(RunnerBuilder builder) {
        this.spec = builder.spec;
    }
}
