package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A pool of reusable bitmaps.
 */
public interface BitmapPool {
	void put(Bitmap bitmap);
}
