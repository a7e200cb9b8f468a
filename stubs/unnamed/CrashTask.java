package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * Records one crash with its time, thread and settings.
 */
public final class CrashTask implements Runnable {
    public final CrashHandler handler;
    public final long time;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsSource settings;

    public CrashTask(CrashHandler handler, long time, Throwable throwable, Thread thread, SettingsSource settings) {
        this.handler = handler;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
        synchronized (handler.crashes) {
            handler.crashes.add(time + " " + thread.getName() + " " + throwable);
        }
    }
}
