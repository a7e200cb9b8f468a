/*
 * Only stores its arguments; apply ignores them and its input, returning an already-completed
 * future of an empty string.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class ViewSignalTask implements AsyncFunction {
    public final int kind;
    public final SignalsSnapshot snapshot;
    public final Context context;
    public final View view;
    public final String requestId;

    public ViewSignalTask(int kind, SignalsSnapshot snapshot, Context context, View view, String requestId) {
        this.kind = kind;
        this.snapshot = snapshot;
        this.context = context;
        this.view = view;
        this.requestId = requestId;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture("");
    }
}
