/*
 * Passes its owner straight to the BaseBuilder constructor.
 */
package unnamed;

public final class WrappedRequestBuilder extends BaseBuilder {
    public WrappedRequestBuilder(BuilderOwner owner) {
        super(owner);
    }
}
