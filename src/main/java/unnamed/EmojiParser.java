package unnamed;

import java.nio.MappedByteBuffer;

/** Names of the emoji loader's trace sections and its metadata reader. */
public final class EmojiParser {
    public static String sectionName(String name) {
        return name;
    }

    public static Object parseMetadata(MappedByteBuffer buffer) {
        return buffer;
    }
}
