package unnamed;

import java.lang.reflect.Constructor;

/** Stand-in for a media library's extension loader (not served here): the constructor of an optional extension. */
public interface ExtensionLoader {
    Constructor loadConstructor() throws Exception;
}
