/*
 * Reports a type as supported when any source does, stopping at the first yes; with no sources it
 * answers false.
 */
package unnamed;

/**
 * Asks its sources in order.
 */
public final class CompositeTypeSource implements TypeSource {
    public final int kind;
    public final TypeSource[] sources;

    /**
     * The array is kept as passed, so later writes to it change the answers.
     */
    public CompositeTypeSource(int kind, TypeSource[] sources) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public boolean isSupported(Class type) {
        for (TypeSource source : sources) {
            if (source.isSupported(type)) {
                return true;
            }
        }
        return false;
    }
}
