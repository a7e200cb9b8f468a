package unnamed;

import java.io.File;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Image-library resource encoder role of TaggedHandler.
 */
public interface EncodeCallback {
	boolean saveBitmap(Object obj, File file, EncodeOptions options);

	int getEncodeStrategy(EncodeOptions options);
}
