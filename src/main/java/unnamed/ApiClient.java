package unnamed;

/** A service client. */
public interface ApiClient {
}
