package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * Makes the reply proxy of a boundary object (kind 2).
 */
public final class ReplyProxyFactory implements Callable<Object> {
    public final int kind;
    public final IsomorphicObjectBoundaryInterface boundary;

    public ReplyProxyFactory(int kind, IsomorphicObjectBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new JsReplyProxy(boundary);
    }
}
