package unnamed;

/** A result that a callback sets. */
public interface SettableResult {
	void set(Object value);
}
