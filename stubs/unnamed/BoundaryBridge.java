package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * Turns an invocation handler from the WebView provider into the boundary interface asked for.
 */
public final class BoundaryBridge {
    public static Object cast(Class type, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryBridge.class.getClassLoader(), new Class[]{type}, (InvocationHandler) handler);
    }
}
