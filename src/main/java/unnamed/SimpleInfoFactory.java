/*
 * isSupported answers false for every class, null included. shared is one reusable kind-0
 * instance, so callers need not build their own.
 */
package unnamed;

/**
 * An InfoFactory that knows no message classes.
 */
public final class SimpleInfoFactory implements InfoFactory {
    public static final SimpleInfoFactory shared = new SimpleInfoFactory(0);
    public final int kind;

    public SimpleInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class type) {
        return false;
    }
}
