package unnamed;

import android.os.Handler;

/** Reports a silence probe's outcome to its callback on the given handler's thread. */
public final class ProbeReporter {
    public final ProbeHost host;
    public final Handler handler;
    public final ProbeCallback callback;
    public final int kind;

    public ProbeReporter(ProbeHost host, Handler handler, ProbeCallback callback, int kind) {
        this.host = host;
        this.handler = handler;
        this.callback = callback;
        this.kind = kind;
    }

    public void report(boolean silent) {
        host.lastSilent = silent;
        handler.post(() -> callback.onProbeResult(silent));
    }
}
