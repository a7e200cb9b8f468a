package unnamed;

import java.util.Collections;
import java.util.Map;

/** An immutable map of named values, compared by its entries. */
public final class KeyedValues {
	public static final KeyedValues EMPTY = new KeyedValues(Collections.emptyMap());
	public final Map entries;

	public KeyedValues(Map entries) {
		this.entries = entries;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof KeyedValues && entries.equals(((KeyedValues) o).entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}
}
