package unnamed;

import java.io.IOException;

/** A protobuf output: tags are written, and its wrapper hands nested messages on. */
public abstract class CodedOutputStream {
    public ListenerAdapter wrapper;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
