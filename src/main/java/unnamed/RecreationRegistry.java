package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Class names of the components to recreate after a restart. */
public final class RecreationRegistry {
	public final Object owner;
	public final Set classNames = new LinkedHashSet();

	public RecreationRegistry(Object owner) {
		this.owner = owner;
	}
}
