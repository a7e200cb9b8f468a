package unnamed;

/** A payload transformer chosen by kind. */
public final class IntTransformer {
	public final int kind;

	public IntTransformer(int kind) {
		this.kind = kind;
	}
}
