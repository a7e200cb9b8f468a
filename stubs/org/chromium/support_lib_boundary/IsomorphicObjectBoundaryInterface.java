package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/** Stand-in for androidx.webkit's boundary interface to the WebView provider (androidx.webkit is not served). */
public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
