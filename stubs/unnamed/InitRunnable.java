package unnamed;

/** Starts the ads SDK on an executor. */
public final class InitRunnable implements Runnable {
    public final MobileAdsInitializer initializer;
    public final int kind;

    public InitRunnable(MobileAdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization();
    }
}
