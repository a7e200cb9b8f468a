package unnamed;

/**
 * The shared registry of message schemas.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
}
