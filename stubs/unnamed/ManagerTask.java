package unnamed;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class ManagerTask implements Runnable {
    public final int kind;
    public final SignalManager manager;

    public ManagerTask(int kind, SignalManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
