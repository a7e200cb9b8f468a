package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A decoded drawable resource.
 */
public interface DrawableResource {
	Drawable get();
}
