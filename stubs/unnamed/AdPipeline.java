package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Ads SDK request pipeline. */
public interface AdPipeline {
	ListenableFuture prepare(ListenableFuture request);

	ListenableFuture run(ListenableFuture prepared);
}
