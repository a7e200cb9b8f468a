package unnamed;

import com.google.common.util.concurrent.Futures;

/** Runs a block in a run context and gives its outcome as a future. */
public final class FutureLauncher {
    public static AdSignalPayload launch(Object context, RunnerBlock block) {
        return new AdSignalPayload(Futures.immediateFuture(block.call()));
    }
}
