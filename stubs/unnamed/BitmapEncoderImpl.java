package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Writes a bitmap resource to a file as PNG.
 */
public final class BitmapEncoderImpl {
	public boolean saveBitmap(BitmapResource resource, File file, EncodeOptions options) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			return resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return false;
		}
	}
}
