/*
 * Keeps one TraceContext per thread, created on first use; swap installs a span and returns the
 * old one so a caller can put it back.
 */
package unnamed;

/** Thread-local tracing: swaps the current span. */
public final class Tracing {
	private static final ThreadLocal<TraceContext> CURRENT = ThreadLocal.withInitial(TraceContext::new);

	public static TraceContext currentContext() {
		return CURRENT.get();
	}

	public static TraceSpan swap(TraceContext context, TraceSpan span) {
		TraceSpan previous = context.span;
		context.span = span;
		return previous;
	}
}
