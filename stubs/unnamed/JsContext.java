package unnamed;

import android.os.Bundle;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class JsContext {
    public CollectingTask createSignals(Bundle input, Bundle output) {
        return new CollectingTask(FutureList.EMPTY, true, false);
    }
}
