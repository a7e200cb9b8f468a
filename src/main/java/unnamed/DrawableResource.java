package unnamed;

import android.graphics.drawable.Drawable;

/** A decoded drawable resource. */
public interface DrawableResource {
	Drawable get();
}
