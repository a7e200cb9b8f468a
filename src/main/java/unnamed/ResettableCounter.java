/*
 * A counter whose watermark starts at Integer.MAX_VALUE and drops to zero on reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends BaseCounter {
    public static final ObjectFactory ZERO_TIMESTAMP = new ObjectFactory(0);
    public final AtomicLong watermark = new AtomicLong(2147483647L);

    @Override
    public final void reset() {
        this.watermark.set(0);
    }
}
