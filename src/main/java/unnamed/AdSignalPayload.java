/*
 * Carries one ListenableFuture in a final field, for callers to listen on or await.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A launched run's future outcome. */
public final class AdSignalPayload {
    public final ListenableFuture future;

    public AdSignalPayload(ListenableFuture future) {
        this.future = future;
    }
}
