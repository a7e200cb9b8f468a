package unnamed;

import android.graphics.Bitmap;

/** A pool of reusable bitmaps. */
public interface BitmapPool {
	void put(Bitmap bitmap);
}
