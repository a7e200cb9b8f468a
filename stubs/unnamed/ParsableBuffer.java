package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A byte array read from its position on.
 */
public final class ParsableBuffer {
	public byte[] data;
	public int position;

	public ParsableBuffer(byte[] data) {
		this.data = data;
	}

	public int readUnsignedByte() {
		return data[position++] & 0xff;
	}

	public void skipBytes(int count) {
		position += count;
	}

	public int bytesLeft() {
		return data.length - position;
	}

	public void readBytes(byte[] buffer, int offset, int length) {
		System.arraycopy(data, position, buffer, offset, length);
		position += length;
	}
}
