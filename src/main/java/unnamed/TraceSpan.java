package unnamed;

/** A tracing span. */
public final class TraceSpan {
}
