package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Reads bits, most significant first, from a byte array.
 */
public final class BitReader {
	public final byte[] data;
	public int bitPosition;

	public BitReader(int size, byte[] data) {
		this.data = data;
	}

	public void setPosition(int position) {
		bitPosition = position * 8;
	}

	public void skipBits(int count) {
		bitPosition += count;
	}

	public int readBits(int count) {
		int value = 0;
		for (int i = 0; i < count; i++, bitPosition++) {
			value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
		}
		return value;
	}
}
