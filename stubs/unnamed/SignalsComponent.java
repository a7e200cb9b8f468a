package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class SignalsComponent {
    public Provider2 snapshotProvider;

    public SignalsComponent(ListeningExecutorService pool, Context context, SignalsConfig config) {
    }
}
