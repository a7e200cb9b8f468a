package unnamed;

/** The providers a banner loader draws its parts from. */
public final class ProviderSet {
}
