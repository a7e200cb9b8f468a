package unnamed;

/** A payload encoding by name. */
public final class PayloadEncoding {
	public final String name;

	public PayloadEncoding(String name) {
		this.name = name;
	}
}
