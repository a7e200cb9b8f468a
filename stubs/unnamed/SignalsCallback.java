package unnamed;

import android.os.Bundle;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class SignalsCallback {
    public final Object owner;
    public final SignalFuture signals;
    public final Bundle bundle;
    public final int kind;

    public SignalsCallback(Object owner, SignalFuture signals, Bundle bundle, int kind) {
        this.owner = owner;
        this.signals = signals;
        this.bundle = bundle;
        this.kind = kind;
    }
}
