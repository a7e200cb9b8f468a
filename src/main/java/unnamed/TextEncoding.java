package unnamed;

import java.nio.charset.Charset;

/**
 * The text encoding of messages (UTF-8).
 */
public final class TextEncoding {
    public static final Charset defaultCharset = Charset.forName("UTF-8");
}
