package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * An ad request with its context.
 */
public final class AdRequestContext {
	public Object request;
}
