package unnamed;

/**
 * Gives the current scroll offset.
 */
public interface OffsetSource {
    int offset();
}
