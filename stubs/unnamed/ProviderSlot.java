package unnamed;

/** Stand-in for a library internal under its lost name (Firebase components, deferred provider): only the members TaskRunnable uses. */
public final class ProviderSlot {
    public static final Object UNSET = new Object();
    public volatile Object result = UNSET;
    public DeferredCallback pendingCallback;
}
