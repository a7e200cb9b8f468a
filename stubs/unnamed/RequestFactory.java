package unnamed;

/**
 * Stand-in for Play in-app update's AppUpdateOptions factory.
 */
public final class RequestFactory {

    public static RequestBuilder newBuilder(int type) {
        return new RequestBuilder(type);
    }
}
