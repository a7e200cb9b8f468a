package unnamed;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Stand-in for the Firebase JSON data encoder's writer (not served here): writes an object as
 * JSON (maps, lists and plain values, through org.json) to the writer.
 */
public final class JsonObjectWriter {
    public final Writer out;
    public final boolean skipNulls;

    public JsonObjectWriter(Writer out, Map typeHandlers, Map valueHandlers, Object defaultHandler, boolean skipNulls) {
        this.out = out;
        this.skipNulls = skipNulls;
    }

    public JsonObjectWriter add(Object value) throws IOException {
        out.write(String.valueOf(JSONObject.wrap(value)));
        return this;
    }

    public void finish() throws IOException {
        out.flush();
    }
}
