/*
 * Configures an ImageDecoder once the image header is known. It picks hardware or software memory,
 * applies a low-RAM policy for RGB_565, scales the output toward the requested size and sets a
 * target color space. Every choice comes from the OptionSet read in the constructor and from the
 * shared HardwareBitmapPolicy instance.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareBitmapPolicy cache;
    public final ScaleStrategy resizeScale;
    public final int requestedHeight;
    public final boolean requireMutable;
    public final int requestedWidth;
    public final PixelFormatPreference preferredConfig;
    public final ColorSpacePreference colorSpace;

    public HeaderDecodeListener(final int requestedWidth, final int requestedHeight, final OptionSet options) {
        super();
        this.cache = HardwareBitmapPolicy.getInstance();
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.preferredConfig = (PixelFormatPreference) options.get(DecoderOptions.PIXEL_FORMAT);
        this.resizeScale = (ScaleStrategy) options.get(ScaleStrategy.OPTION);
        // A missing REQUIRE_MUTABLE option counts as false.
        this.requireMutable = options.get(DecoderOptions.REQUIRE_MUTABLE) != null && ((Boolean) options.get(DecoderOptions.REQUIRE_MUTABLE));
        this.colorSpace = (ColorSpacePreference) options.get(DecoderOptions.COLOR_SPACE);
    }

    public final void onHeaderDecoded(final ImageDecoder imageDecoder, final ImageDecoder.ImageInfo imageInfo, final ImageDecoder.Source source) {
        // allocator 3 is hardware, 1 is software
        if (this.cache.isHardwareAllowed(this.requestedWidth, this.requestedHeight, this.requireMutable, false)) {
            imageDecoder.setAllocator(3);
        } else {
            imageDecoder.setAllocator(1);
        }
        if (this.preferredConfig == PixelFormatPreference.PREFER_RGB_565) {
            // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which lets the decoder reduce memory use
            // when RGB_565 is preferred.
            imageDecoder.setMemorySizePolicy(0);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageHandler());
        final Size size = imageInfo.getSize();
        int requestedWidth;
        // Integer.MIN_VALUE means the original dimension, so a request of MIN_VALUE by 600 on a
        // 1000×800 image uses 1000×600.
        if (this.requestedWidth == Integer.MIN_VALUE) {
            requestedWidth = size.getWidth();
        } else {
            requestedWidth = this.requestedWidth;
        }
        int requestedHeight;
        if (this.requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = size.getHeight();
        } else {
            requestedHeight = this.requestedHeight;
        }
        // Both sides use the same factor, which keeps the aspect ratio; a factor of 0.5 on
        // 1000×800 gives a 500×400 target, each side rounded.
        final float scale = this.resizeScale.getScaleFactor(size.getWidth(), size.getHeight(), requestedWidth, requestedHeight);
        final int round = Math.round(size.getWidth() * scale);
        final int round2 = Math.round(scale * size.getHeight());
        // Level 2 is Log.VERBOSE; reading the size here produces no output.
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(round, round2);
        final ColorSpacePreference colorSpace = this.colorSpace;
        // With no color space preference, the decoder keeps its default.
        if (colorSpace == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display P3 is chosen only when it was asked for and the source's own color space is
            // wide gamut; every other case on API 28+ gets sRGB.
            if (colorSpace == ColorSpacePreference.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpaceCompat.displayP3()));
                return;
            }
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpaceCompat.srgb()));
            return;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpaceCompat.srgb()));
            }
        }
    }
}
