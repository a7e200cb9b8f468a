package unnamed;

import java.lang.reflect.Array;

/**
 * Hands out arrays for reading; kind picks the pool. It is also a part of a channel's
 * configuration.
 */
public final class BufferPool implements ChannelEntry {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }

    public Object acquire(int size, Class arrayClass) {
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    /** Takes an array back; arrays are not kept, so there is nothing to store. */
    public void release(Object array) {
    }
}
