package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Produces a future result. */
public interface FutureProducer {
    ListenableFuture produce();
}
