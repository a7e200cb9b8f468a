/*
 * Wraps a value together with a listener sink and two state flags. Equality and hashing use only
 * the value.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;
    public   EventSink listeners;
    public  boolean pending;
    public  boolean closed;

    /**
     * The value must not be null, since equals and hashCode call methods on it.
     */
    public ValueHolder(final Object value) {
        this.value = value;
        this.listeners = new EventSink(14);
    }

    @Override
    public final boolean equals(final Object other) {
        // listeners, pending and closed are ignored, so two holders with equal values are equal
        // whatever their state.
        return this == other
                || (other != null
                && ValueHolder.class == other.getClass()
                && value.equals(((ValueHolder) other).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
