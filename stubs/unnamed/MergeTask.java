package unnamed;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class MergeTask implements Runnable {
    public final int kind;
    public final SchedulerApi api;

    public MergeTask(int kind, SchedulerApi api) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public void run() {
    }
}
