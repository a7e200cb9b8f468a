package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Ads SDK loader role of TaggedHandler. */
public interface AdLoader {
	ListenableFuture loadAd(AdRequestContext requestContext, LoadOptions options);

	Object getCurrentTask();

	void onMediationAdFailed(MediationError error);
}
