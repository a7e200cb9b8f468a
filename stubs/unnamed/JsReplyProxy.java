package unnamed;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * The reply channel of a web message listener.
 */
public final class JsReplyProxy {
    public final IsomorphicObjectBoundaryInterface boundary;

    public JsReplyProxy(IsomorphicObjectBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
