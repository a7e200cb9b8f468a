/*
 * Represents a byte string as a window (offset, length) into a shared byte array, so every read,
 * copy, hash and coded input is shifted by offset into that array. Slicing makes another window
 * over the same array rather than copying bytes, and an empty range returns ByteString2.EMPTY.
 * Equality uses a direct array comparison when the other side is a qq5 or a slice, and otherwise
 * hands the comparison to the other string's equalsTo.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * An immutable byte string, essentially a wrapper for a byte array ({@code byte[]}). May
 * be a slice of an array.
 */
public final class ByteArraySlice extends ContiguousByteString {
    public final byte[] array;
    public final int offset;
    public final int length;

    /**
     * Creates a {@link ByteArraySlice} instance wrapping the given {@code array}.
     */
    public ByteArraySlice(byte[] array, int offset, int length) {
        // The range offset..offset+length is passed to checkRange against array.length before any
        // field is set.
        ByteString2.checkRange(offset, offset + length, array.length);
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The index is relative to the window; with offset 4, byteAt(2) reads array[6].
        return array[offset + index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final ByteString2 substring(int beginIndex, int endIndex) {
        final int numberToCopy =
                ByteString2.checkRange(beginIndex, endIndex, length);
        if (numberToCopy == 0) {
            return ByteString2.EMPTY;
        } else {
            // The result shares the backing array: on a slice at offset 10, substring(2, 5) gives
            // a window starting at array index 12.
            return new ByteArraySlice(array, offset + beginIndex, numberToCopy);
        }
    }

    @Override
    public final ByteString2 substringCopy(int beginIndex, int endIndex) {
        final int numberToCopy =
                ByteString2.checkRange(beginIndex, endIndex, length);
        if (numberToCopy == 0) {
            return ByteString2.EMPTY;
        } else {
            return new ByteArraySlice(array, offset + beginIndex, numberToCopy);

        }
    }

    @Override
    public final void copyTo(int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        System.arraycopy(array, offset + sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The buffer views the same array, positioned at offset with limit offset+length; writes
        // through it are blocked, but later changes to array show through.
        return ByteBuffer.wrap(array, offset, length).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(ByteSink output) {
        output.write(array, offset, length);
    }

    @Override
    public final boolean equalsTo(ByteString2 other) {
        if (other instanceof qq5 || other instanceof ByteArraySlice) {
            return rangeEquals(other, 0, length);
        }
        return other.equalsTo(this);
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        final var bytes = array;
        // The offset parameter is relative to this slice and is shifted by the field offset; with
        // field offset 4, partialHash(h, 2, 3) hashes array[6..8].
        return HashSupport.hashRange(h, offset + this.offset, length, bytes);
    }

    @Override
    public final CodedInput newCodedInput() {
        return CodedInput.fromArray(array, offset, length);
    }

    @Override
    public final boolean rangeEquals(ByteString2 other, int offset, int length) {
        if (length > other.size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        }
        if (offset + length > other.size()) {
            // If Checks.fail returns, the range is reported as unequal.
            Checks.fail("Ran off end of other: " + offset + ", " + length + ", " + other.size());
            return false;
        }

        if (other instanceof qq5) {
            return ByteString2.arrayRangeEquals(
                    array,
                    this.offset,
                    ((qq5) other).bytes,
                    offset,
                    length);
        } else if (other instanceof ByteArraySlice) {
            final ByteArraySlice slice = (ByteArraySlice) other;
            return ByteString2.arrayRangeEquals(
                    array, this.offset, slice.array, slice.offset + offset, length);
        } else {
            // Other string types are compared by extracting both ranges as ByteString2 values and
            // using equals.
            return other.substringCopy(offset, offset + length).equals(
                    substringCopy(0, length));
        }
    }
}
