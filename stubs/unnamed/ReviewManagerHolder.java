package unnamed;

/**
 * Stand-in for Play in-app update's component that provides the update manager.
 */
public final class ReviewManagerHolder {
    public final Object provider;

    public ReviewManagerHolder(ContextHolder contextHolder) {
        provider = new ReviewManagerProvider(new ReviewManagerImpl(contextHolder.context));
    }
}
