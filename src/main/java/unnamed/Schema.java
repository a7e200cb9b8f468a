package unnamed;

import java.io.IOException;

/** A message schema that writes a message to an output. */
public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;
}
