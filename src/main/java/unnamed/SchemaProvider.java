/*
 * An abstract provider whose subclasses supply the Schema.
 */
package unnamed;

public abstract class SchemaProvider extends ProviderBase {
    public abstract Schema createSchema();
}
