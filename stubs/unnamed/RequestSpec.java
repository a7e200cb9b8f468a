package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Ads SDK request loader; there is no ad service here, so a load fails. */
public class RequestSpec {
	public final int kind;

	public RequestSpec(int kind) {
		this.kind = kind;
	}

	public ListenableFuture load(AdRequestContext requestContext, LoadOptions options, PreloadTask task) {
		return Futures.immediateFailedFuture(new UnsupportedOperationException("no ad service"));
	}
}
