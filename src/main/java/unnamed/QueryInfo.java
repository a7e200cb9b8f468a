package unnamed;

/** A product query as logged. */
public final class QueryInfo {
}
