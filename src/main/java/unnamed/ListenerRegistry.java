/*
 * Keeps one entry per name; registering a name again replaces the earlier entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Listeners by name. */
public final class ListenerRegistry {
	public final Map listeners = new HashMap();

	public void register(String name, ListenerEntry entry) {
		listeners.put(name, entry);
	}
}
