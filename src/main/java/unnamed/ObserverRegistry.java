/*
 * Groups reflective observer methods by lifecycle event and invokes them. The constructor inverts
 * a map from each ObserverInfo to its event into a map from each event to its ObserverInfo list,
 * and keeps both maps. dispatch takes one such list and calls each method on a target with the
 * arguments its kind requires.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry
{
    public final HashMap eventObservers;
    public final HashMap observerEvents;
    
    public ObserverRegistry(final HashMap observerEvents) {
        this.observerEvents = observerEvents;
        this.eventObservers = new HashMap();
        for (final Map.Entry entry : (Set<Map.Entry>) observerEvents.entrySet()) {
            final Object key = entry.getKey();
            final LifecycleEvent value = (LifecycleEvent) entry.getValue();
            List value2;
            // A list is created for the first observer seen for an event, so every key in
            // eventObservers has at least one entry.
            if ((value2 = (List) this.eventObservers.get(value)) == null) {
                value2 = new ArrayList();
                this.eventObservers.put(value, value2);
            }
            value2.add((ObserverInfo) key);
        }
    }
    
    public static void dispatch(final List list, final LifecycleSource lifecycleSource, final LifecycleEvent lifecycleEvent, final ObserverTarget observerTarget) {
        if (list == null) {
            return;
        }
        // Walks from the last entry to the first; with three entries, indices 2, 1 and 0 run in
        // that order. Kind 0 passes no arguments, kind 1 passes the source, and kind 2 passes the
        // source and the event. Any other kind is skipped, but the index still moves on.
        int n = list.size() - 1;
        while (n >= 0) {
            final ObserverInfo value = (ObserverInfo)list.get(n);
            final Method method = value.method;
            try {
                final int n2 = value.kind;
                if (n2 != 0) {
                    if (n2 != 1) {
                        if (n2 == 2) {
                            method.invoke(observerTarget, lifecycleSource, lifecycleEvent);
                        }
                    }
                    else {
                        method.invoke(observerTarget, lifecycleSource);
                    }
                }
                else {
                    method.invoke(observerTarget, null);
                }
                --n;
            }
            catch (InvocationTargetException ex) {
                // A failing observer is reported with its underlying cause and ends dispatch, so
                // entries earlier in the list are not called.
                ErrorReporter.report("Failed to call observer method", ex.getCause());
                return;
            }
            catch (IllegalAccessException ex) {
                ErrorReporter.reportException(ex);
                return;
            }
        }
    }
}
