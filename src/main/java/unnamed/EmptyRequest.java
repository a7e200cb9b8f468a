package unnamed;

/** An empty adapter provider for the ads service. */
public final class EmptyRequest {
}
