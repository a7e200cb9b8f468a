package unnamed;

/** Stands for null where null cannot be stored. */
public final class Symbols {
    public static final Symbol NULL = new Symbol("NULL");
}
