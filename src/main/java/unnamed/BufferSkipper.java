/*
 * A BufferBox whose skip step, in mode 0, consumes the rest of the buffer; every other mode leaves
 * the buffer untouched.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferSkipper extends BufferBox {
	public final int mode;

	public BufferSkipper(String str, int i) {
		super(str);
		this.mode = i;
	}

	private final void byteArray(ByteBuffer byteBuffer) {
	}

	@Override
	public final void skipRemaining(ByteBuffer byteBuffer) {
		switch (mode) {
			case 0:
				int position = byteBuffer.position();
				((Buffer) byteBuffer).position(byteBuffer.remaining() + position);
				return;
			default:
				return;
		}
	}
}
