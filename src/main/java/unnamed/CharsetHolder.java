package unnamed;

import java.nio.charset.Charset;

/**
 * The default text charset (UTF-8).
 */
public final class CharsetHolder {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
