package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * A preloaded ad request with its pipeline.
 */
public interface PreloadTask {
	AdPipeline pipeline();
}
