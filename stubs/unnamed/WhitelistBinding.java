package unnamed;

import java.util.List;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class WhitelistBinding {
    public final TaskPipeline pipeline;
    public final ProbeType type;

    public WhitelistBinding(TaskPipeline pipeline, ProbeType type, Object key, Object input, List inputs, CollectingTask task) {
        this.pipeline = pipeline;
        this.type = type;
    }

    /** No ad service answers, so the signals never arrive. */
    public SignalFuture start() {
        return new SignalFuture();
    }
}
