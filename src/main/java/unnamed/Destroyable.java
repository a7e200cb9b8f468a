package unnamed;

import android.graphics.Bitmap;

/** Lifecycle and decode callbacks that TaggedHandler's roles override. */
public interface Destroyable {
	void onDestroy();

	void launchIntent();

	void resetBuffer();

	void deliverBitmap(BitmapPool pool, Bitmap bitmap);
}
