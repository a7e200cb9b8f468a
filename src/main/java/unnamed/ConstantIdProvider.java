package unnamed;

/**
 * IdProvider that reports one fixed type id, whatever source it was given.
 */
public final class ConstantIdProvider implements IdProvider {

    public final ProviderSource source;

    public ConstantIdProvider(ProviderSource source) {
        this.source = source;
    }

    @Override
    public final int getTypeId() {
        return 1718776947;
    }
}
