package unnamed;

/** A byte buffer with its read position. */
public final class ByteBufferHolder {
	public byte[] data = new byte[0];
	public int position;
}
