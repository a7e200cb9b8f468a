package unnamed;

/**
 * Something that a controller refreshes.
 */
public final class RefreshTarget {
    public interface Controller {
        void refresh();
    }

    public Controller controller;
}
