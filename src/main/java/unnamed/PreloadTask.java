package unnamed;

/** A preloaded ad request with its pipeline. */
public interface PreloadTask {
	AdPipeline pipeline();
}
