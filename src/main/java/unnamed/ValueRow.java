package unnamed;

/** A row of nine values. */
public final class ValueRow {
	public final float[] values = new float[9];
}
