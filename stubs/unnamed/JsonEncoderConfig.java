package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase JSON data encoder's configuration (not served here): the encoders by
 * type, the default one, and whether null values are left out.
 */
public final class JsonEncoderConfig {
    public final Map typeHandlers = new HashMap();
    public final Map valueHandlers = new HashMap();
    public Object defaultHandler;
    public boolean skipNulls;
}
