package unnamed;

/** The current thread's tracing state. */
public final class TraceContext {
	public TraceSpan span;
}
