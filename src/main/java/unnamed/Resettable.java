package unnamed;

/** Can be reset, and says whether it is enabled. */
public interface Resettable {
    void reset();

    boolean isEnabled();
}
