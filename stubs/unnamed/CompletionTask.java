package unnamed;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class CompletionTask implements Runnable {
    public final AdSignalHolder holder;
    public final int kind;

    public CompletionTask(AdSignalHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
