package unnamed;

/** A reference to a provider. */
public final class ProviderRef {
}
