/*
 * Contract for one stored value: createDefault supplies one without I/O, readFrom decodes one,
 * writeTo encodes one and may throw IOException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer
{

    Object createDefault();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object value, FileOutputStream fileOutputStream) throws IOException;

}
