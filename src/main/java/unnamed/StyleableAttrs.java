package unnamed;

/** Styleable attribute arrays. */
public final class StyleableAttrs {
	public static final int[] EDIT_TEXT = {};
}
