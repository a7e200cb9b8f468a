package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A call that returns a future (Guava's AsyncCallable without the checked exception). */
public interface AsyncCall {
	ListenableFuture call();
}
