/*
 * Holds timestamp state for a stream. The first, last and reference times all start at
 * -9223372036854775807, which is Long.MIN_VALUE + 1, marking them as unset. parseScrTimestamp
 * looks at a 9-byte window and checks its fixed marker bits. It then rebuilds a 33-bit timestamp
 * and leaves the reader where it was. writeInitialPadding resets the scratch reader and records
 * that writing has begun.
 */
package unnamed;

public final class TimestampReader
{
    public boolean hasWritten;
    public boolean hasSeenScr;
    public boolean seenEnd;
    public final ContentSource queue;
    public long firstTimeUs;
    public long lastTimeUs;
    public long lastScrUs;
    public final ByteReader scratch;

    public static final int readBigEndianInt(final int n, final byte[] array) {
        // Reads four bytes big-endian from index n, so 00 00 01 00 gives 256. Masking each byte
        // stops sign extension.
        return ((array[n] & 0xFF) << 24) | ((array[n + 1] & 0xFF) << 16) | ((array[n + 2] & 0xFF) << 8) | (array[n + 3] & 0xFF); 
    }

    public TimestampReader(final int n) {
        switch (n) {
            default: {
                this.queue = new ContentSource();
                this.firstTimeUs = -9223372036854775807L;
                this.lastTimeUs = -9223372036854775807L;
                this.lastScrUs = -9223372036854775807L;
                this.scratch = new ByteReader();
                return;
            }
            case 1: {
                this.queue = new ContentSource();
                this.firstTimeUs = -9223372036854775807L;
                this.lastTimeUs = -9223372036854775807L;
                this.lastScrUs = -9223372036854775807L;
                this.scratch = new ByteReader();
                return;
            }
        }
    }

    public static long parseScrTimestamp(final ByteReader byteReader) {
        final int position = byteReader.position;
        if (byteReader.bytesLeft() >= 9) {
            final byte[] array = new byte[9];
            byteReader.readBytes(array, 0, 9);
            // The read position is restored after the peek, so the caller sees an unmoved reader
            // whether or not the marker bits match.
            byteReader.setPosition(position);
            if ((array[0] & 0xC4) == 0x44 && (array[2] & 0x4) == 0x4 && (array[4] & 0x4) == 0x4 && (array[5] & 0x1) == 0x1 && (array[8] & 0x3) == 0x3) {
                // Bits 3-5 of byte 0 become bits 30-32 and bits 0-1 become bits 28-29. Byte 1
                // gives bits 20-27, bits 3-7 of byte 2 give 15-19 and its bits 0-1 give 13-14.
                // Byte 3 gives bits 5-12, and bits 3-7 of byte 4 give bits 0-4.
                return ((array[0] & 0x3L) << 28 | (array[0] & 0x38L) >> 3 << 30 | (array[1] & 0xFFL) << 20 | (array[2] & 0xF8L) >> 3 << 15 | (array[2] & 0x3L) << 13 | (array[3] & 0xFFL) << 5 | (array[4] & 0xF8L) >> 3);
            }
        }
        // Fewer than 9 bytes, or any marker bit that does not match, returns the unset sentinel.
        return -9223372036854775807L;
    }

    public void writeInitialPadding(final ByteWriter byteWriter) {
        final byte[] bytes = ByteArrays.DEFAULT;
        // Points the scratch reader at ByteArrays.DEFAULT, marks that writing has started and
        // resets the writer's position.
        this.scratch.reset(0, bytes);
        this.hasWritten = true;
        byteWriter.resetPosition();
    }
}
