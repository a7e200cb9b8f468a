/*
 * Holds one SharedComponent, created when INSTANCE is initialized, and returns it from get through
 * an InstanceHolder.
 */
package unnamed;

public final class SharedComponentSingleton implements ValueSupplier {
    public static final SharedComponentSingleton INSTANCE = new SharedComponentSingleton();
    public final InstanceHolder lazyValue;

    public SharedComponentSingleton() {
        SharedComponent component = new SharedComponent();
        this.lazyValue = new InstanceHolder(component);
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        // The cast checks that the stored value is a SharedComponent before it is returned as an
        // Object.
        return (SharedComponent)this.lazyValue.value;

    }


}
