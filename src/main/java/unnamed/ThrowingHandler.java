/*
 * A two-argument function that ignores both arguments and throws the stored throwable on every
 * call. Checked throwables pass through unchanged and undeclared through the generic sneakyThrow
 * cast.
 */
package unnamed;

public final class ThrowingHandler implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object> {
	public final Throwable error;

	public ThrowingHandler(Throwable th) {
		this.error = th;
	}

	@Override
	public final Object invoke(Object obj, kotlin.coroutines.Continuation continuation) {
		try {
			throw this.error;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
