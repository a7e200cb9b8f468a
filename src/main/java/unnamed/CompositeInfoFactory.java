/*
 * Reports a type as supported as soon as any of its factories does, and an empty array gives
 * false.
 */
package unnamed;

/**
 * Asks its factories in order.
 */
public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;

    @Override
    public boolean isSupported(Class type) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }
}
