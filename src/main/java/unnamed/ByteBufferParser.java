/*
 * Sets up the parser from a ByteReader: skips one int, keeps the reader, reads the start offset,
 * moves the reader's buffer to the next int plus baseOffset, then reads the end offset from that
 * new position.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferParser extends BaseParser implements ParserContract {
    @Override
    public final void parseFrom(ByteReader reader, ByteBuffer buffer, long baseOffset, ExtensionRegistry registry) {
        reader.readInt();
        buffer.remaining();
        buffer.remaining();
        this.reader = reader;
        this.startOffset = reader.readInt();
        long position = reader.readInt() + baseOffset;
        ((Buffer) (ByteBuffer) reader.buffer).position((int) position);

        this.endOffset = reader.readInt();
        this.registry = registry;
    }
}
