package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public interface SignalSource {
    ListenableFuture collect();
}
