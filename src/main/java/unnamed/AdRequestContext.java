package unnamed;

/** An ad request with its context. */
public final class AdRequestContext {
	public Object request;
}
