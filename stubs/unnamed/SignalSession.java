package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class SignalSession {
    public ListenableFuture initFuture;
    public Provider2 sources;
    public Provider2 recorderProvider;
    public Provider2 lateSources;
    public ExecutorService executor;
}
