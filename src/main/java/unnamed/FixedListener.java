package unnamed;

/**
 * A ViewListener that takes no offset.
 */
public interface FixedListener extends ViewListener {
}
