package unnamed;

/**
 * Stand-in for Play in-app update's provider of the update manager.
 */
public final class ReviewManagerProvider {
    public final Object manager;

    public ReviewManagerProvider(Object manager) {
        this.manager = manager;
    }

    public Object get() {
        return manager;
    }
}
