package unnamed;

/**
 * Stand-in for Play in-app update's AppUpdateOptions builder.
 */
public final class RequestBuilder {
    public final int type;
    public boolean enabled;
    public int setFields;

    public RequestBuilder(int type) {
        this.type = type;
    }

    public RequestOptions build() {
        return new RequestOptions(type, enabled);
    }
}
