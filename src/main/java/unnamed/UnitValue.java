package unnamed;

/**
 * The single "no value" result of a statement that returns nothing.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
