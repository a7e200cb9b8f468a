package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * Wraps a WebView provider's invocation handler in a boundary interface (androidx.webkit's reflection helper).
 */
public final class BoundaryReflection {
    public static Object castToSuppLibClass(Class<?> type, InvocationHandler handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
