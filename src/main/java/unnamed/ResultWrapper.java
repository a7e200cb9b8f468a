/*
 * Immutable holder of a config, request, response and integer code. It exposes config, code and
 * response through the ResultBase getters, while request is reachable only as a public field.
 */
package unnamed;

public final class ResultWrapper extends ResultBase {
    public final ConfigHolder config;
    public final RequestSpec request;
    public final ResponseSpec response;
    /**
     * code is a boxed Integer, so it may be null, and getCode returns it unchanged.
     */
    public final Integer code;

    public ResultWrapper(ConfigHolder config, RequestSpec request, ResponseSpec response, Integer code) {
        this.config = config;
        this.request = request;
        this.response = response;
        this.code = code;
    }

    @Override // unnamed.ResultBase
    public final ConfigSource2 getConfig() {
        return this.config;
    }

    @Override // unnamed.ResultBase
    public final Integer getCode() {
        return this.code;
    }

    @Override // unnamed.ResultBase
    public final ResponseSpec getResponse() {
        return this.response;
    }
}
