package unnamed;

public final class TimestampedRecord {
    public final int recordId;
    public final long timestamp;

    /**
     * The arguments run time first, then id, the reverse of field order; readFrom passes them that
     * way.
     */
    public TimestampedRecord(long time, int type) {
        this.recordId = type;
        this.timestamp = time;
    }

    // Reads an 8-byte header: an int id followed by a long value.
    public static TimestampedRecord readFrom(ByteWriter byteWriter, ByteReader byteReader) {
        byteWriter.readFully(byteReader.data, 0, 8);
        // Rewind so the reads begin at the bytes just filled, not where the reader was left.
        byteReader.setPosition(0);
        int id = byteReader.readInt();
        long time = byteReader.readLong();
        return new TimestampedRecord(time, id);
    }
}
