/*
 * A BaseRequest subclass that adds no behavior; its constructor only forwards params.
 */
package unnamed;

public final class ExtendedRequest extends BaseRequest {

    public ExtendedRequest(RequestParams params) {
        super(params);
    }
}
