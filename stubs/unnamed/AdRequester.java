package unnamed;

import android.os.Bundle;

/** Stand-in for a Mobile Ads SDK request builder (not served here): only the members ServiceDispatcher calls. */
public final class AdRequester {
    public Object requestParams;
    public Provider2 resultProvider;

    public AdRequester buildRequest(Object params, Object listener, String format, Object size, Object extras, Bundle bundle) {
        return this;
    }
}
