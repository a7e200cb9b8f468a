package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A bitmap with the pool it returns to.
 */
public final class BitmapResource {
	public final BitmapPool pool;
	public final Bitmap bitmap;

	public BitmapResource(BitmapPool pool, Bitmap bitmap) {
		this.pool = pool;
		this.bitmap = bitmap;
	}
}
