package unnamed;

/**
 * The simplest implementation of {@link ResultSource} representing an immediately
 * available result.
 */
public final class EmptyResult implements ResultSource {

    /**
     * This result's value.
     */
    public final ResultValue value;

    /**
     * Creates a new {@code EmptyResult} holding the given value.
     *
     * @param value The value.
     */
    public EmptyResult(ResultValue value) {
        this.value = value;
    }

    /**
     * Never pending.
     */
    @Override
    public final boolean isPending() {
        return false;
    }

    /**
     * Returns the held value.
     */
    @Override
    public final ResultValue getValue() {
        return value;
    }
}
