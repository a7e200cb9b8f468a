package unnamed;

/**
 * A list screen that shows an empty message when its list has no rows (the log screens).
 */
public interface EventClickListener {
    void updateEmptyState();
}
