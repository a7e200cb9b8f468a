package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A buffered stream whose buffer goes back to the pool on release.
 */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    public final ArrayPool arrayPool;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
    }

    public synchronized void release() {
        buf = new byte[0];
    }
}
