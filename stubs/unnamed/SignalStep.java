package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class SignalStep implements AsyncFunction {
    public final SignalManager manager;
    public final AdSignalHolder holder;
    public final ListenableFuture next;
    public final int kind;

    public SignalStep(SignalManager manager, AdSignalHolder holder, ListenableFuture next, int kind) {
        this.manager = manager;
        this.holder = holder;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return next;
    }
}
