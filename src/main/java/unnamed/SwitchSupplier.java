/*
 * Supplies a new object on each get. Kind 0 builds an InjectedInstance and injects its members
 * through the component's graph, while any other kind returns a LazyValue around
 * IndexedProvider(15, component).
 */
package unnamed;

public final class SwitchSupplier implements DaoFactory {
    public final int kind;
    public final ComponentHolder component;

    public SwitchSupplier(ComponentHolder component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                InjectedInstance instance = new InjectedInstance();
                component.host().graph().members.inject(instance);
                return instance;
            default:
                return new LazyValue(new IndexedProvider(15, component));
        }
    }
}
