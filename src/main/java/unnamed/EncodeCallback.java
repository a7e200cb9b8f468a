package unnamed;

import java.io.File;

/** Image-library resource encoder role of TaggedHandler. */
public interface EncodeCallback {
	boolean saveBitmap(Object obj, File file, EncodeOptions options);

	int getEncodeStrategy(EncodeOptions options);
}
