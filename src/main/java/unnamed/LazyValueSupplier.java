/*
 * Returns the holder's value cast to Resource on each get, read at call time rather than at
 * construction.
 */
package unnamed;

public final class LazyValueSupplier implements Provider {
    public final EmptyStateView holder;

    public LazyValueSupplier(EmptyStateView holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return (Resource)this.holder.value;
    }
}
