package unnamed;

/** Filters results. */
public final class ResultFilter {
}
