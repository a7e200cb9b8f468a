package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

/** Obtains metadata and image data from a resource. */
public interface or0 {
  ImageHeaderParser$ImageType getImageType();
  /**
   * The caller supplies the options, so decoding settings are chosen outside the resource.
   */
  Bitmap decode(BitmapFactory.Options options);
  int getOrientation();
  boolean hasAlpha();
  void close();
}
