/*
 * Glide source decoder that turns a ByteBuffer of GIF data into an animated drawable resource.
 * accepts checks the animation option and the detected image type. decodeSource borrows a header
 * reader from a shared pool, points it at the buffer and hands it to decode. decode parses the
 * header, picks a sample size and config, decodes the first frame and wraps everything in a
 * GifAnimationDrawable. The reader goes back to the pool afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferGifDecoder implements SourceDecoder {
    public final GifDecoderSupplier bitmapPool;
    public final ListenerAdapter byteArrayPool;
    public final Context context;
    public final MapBuilder decoderProvider;
    public final ArrayList parsers;
    /**
     * Both pools are static, so every decoder instance shares them. decoderProvider, by contrast,
     * is built per instance.
     */
    public static final GifDecoderSupplier defaultFramePool = new GifDecoderSupplier(25);
    public static final ListenerAdapter defaultBufferPool = new ListenerAdapter(5, (byte) 0);

    public BufferGifDecoder(Context context, ArrayList arrayList, BitmapStore bitmapPool, ByteArrayStore byteArrayPool) {
        GifDecoderSupplier framePool;
        ListenerAdapter bufferPool;
        // Keeping the application context means the decoder holds no shorter-lived Context. The
        // same context later looks up the Glide instance.
        this.context = context.getApplicationContext();
        this.parsers = arrayList;
        framePool = defaultFramePool;
        this.bitmapPool = framePool;
        this.decoderProvider = new MapBuilder(5, bitmapPool, byteArrayPool);
        bufferPool = defaultBufferPool;
        this.byteArrayPool = bufferPool;
    }

    @Override
    public final boolean accepts(Object obj, DecodeOptions options) {
        // Both conditions must hold: animation is not disabled in the options, and the header
        // parsers classify the buffer as GIF.
        return !((Boolean) options.get(GifOptionKeys.animationDisabled)).booleanValue() && FutureUtils.getType(parsers, (ByteBuffer) obj) == ImageHeaderParser$ImageType.GIF;
    }

    @Override
    public final DecodedResource decodeSource(Object obj, int width, int height, DecodeOptions options) {
        GifHeaderReader poll;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        ListenerAdapter bufferPool = byteArrayPool;
        // The reader deque is shared across decoders, so borrowing and resetting happen under the
        // pool's lock.
        synchronized (bufferPool) {
            ArrayDeque arrayDeque = (ArrayDeque) bufferPool.target;
            poll = (GifHeaderReader) arrayDeque.poll();
            if (poll == null) {
                poll = new GifHeaderReader();
            }
            // Every field is reset, so a reused reader carries nothing over from the previous GIF.
            poll.data = null;
            Arrays.fill(poll.block, (byte) 0);
            poll.header = new GifHeaderInfo();
            poll.blockSize = 0;
            // The read-only view has its own position, so rewinding it doesn't move the caller's
            // buffer. Little-endian order follows the GIF format, which stores multi-byte fields
            // that way.
            poll.data = byteBuffer.asReadOnlyBuffer();
            ((Buffer) poll.data).position(0);
            poll.data.order(ByteOrder.LITTLE_ENDIAN);
        }
        // The finally block returns the reader to the pool even when decode throws or returns
        // null.
        try {
            return this.decode(byteBuffer, width, height, poll, options);
        } finally {
            byteArrayPool.releaseBuffer(poll);
        }
    }

    public final GifResource decode(ByteBuffer byteBuffer, int width, int height, GifHeaderReader parser, DecodeOptions options) {
        int log;
        GifAnimationDrawable drawable;
        int timeBase = ElapsedTimer.base;
        SystemClock.elapsedRealtimeNanos();
        try {
            GifHeaderInfo header = parser.parseHeader();
            // A header with no frames or a nonzero status yields null instead of a resource.
            if (header.frameCount > 0 && header.status == 0) {
                // Only PREFER_RGB_565 selects RGB_565; every other format value uses ARGB_8888.
                Bitmap.Config config = options.get(GifOptionKeys.decodeFormat) == BitmapFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
                // The sample size is the smaller per-axis ratio, rounded down to a power of two
                // and at least 1. Example: a 400x300 GIF for a 100x100 target gives min(3, 4) = 3,
                // which rounds to 2. A target larger than the GIF gives 0, which becomes 1.
                int sampleRatio = Math.min(header.height / height, header.width / width);
                if (sampleRatio == 0) {
                    log = 0;
                } else {
                    log = Integer.highestOneBit(sampleRatio);
                }
                int max = Math.max(1, log);
                bitmapPool.getClass();
                GifFrameDecoder gifDecoder = new GifFrameDecoder(decoderProvider, header, byteBuffer, max);
                gifDecoder.setConfig(config);
                // Steps the frame index one forward, wrapping at frameCount, so that nextFrame
                // decodes the frame after the current one.
                gifDecoder.frameIndex = (gifDecoder.frameIndex + 1) % gifDecoder.header.frameCount;
                Bitmap firstFrame = gifDecoder.nextFrame();
                // If the first frame cannot be produced, no drawable is built and null is
                // returned.
                if (firstFrame != null) {
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.context);
                    FrameLoader frameLoader = new FrameLoader(glide, gifDecoder, width, height, firstFrame);
                    StateWrapper state = new StateWrapper(1, frameLoader);
                    drawable = new GifAnimationDrawable(state);
                    return new GifResource(drawable, 0);
                }
                return null;
            }
            return null;
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
