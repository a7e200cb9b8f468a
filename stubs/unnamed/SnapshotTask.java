package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class SnapshotTask implements AsyncFunction {
    public final int kind;
    public final SignalsSnapshot snapshot;
    public final Context context;

    public SnapshotTask(int kind, SignalsSnapshot snapshot, Context context) {
        this.kind = kind;
        this.snapshot = snapshot;
        this.context = context;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture("");
    }
}
