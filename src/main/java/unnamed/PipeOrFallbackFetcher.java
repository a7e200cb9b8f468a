/*
 * Produces a result from a file handle, either by opening its URI on the backend directly or by
 * opening a pipe and converting it. Any failure is rethrown unchecked.
 */
package unnamed;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class PipeOrFallbackFetcher implements PipeFetcher {
    public boolean shortCircuitEnabled;

    static {
        new AtomicInteger();
    }

    @Override
    public final Object produce(FileHandle fileHandle) {
        try {
            // The direct open bypasses the transform list, so it is refused with FetchException
            // whenever any transform is present.
            if (this.shortCircuitEnabled) {
                if (!((TransformList) fileHandle.transforms).isEmpty()) {
                    throw new FetchException("Short circuit would skip transforms.");
                }
                return ((FileBackend) fileHandle.backend).open((Uri) fileHandle.uri);
            }
            // try-with-resources closes the pipe after convert returns or fails. A handle that
            // does not yield a PipeStream ends in IOException.
            try (Closeable closeable = ArgChecks.openPipe(fileHandle)) {
                if (!(closeable instanceof PipeStream)) {
                    throw new IOException("Not convertible and fallback to pipe is disabled.");
                }
                return ((PipeStream) closeable).convert();
            }
        } catch (Throwable thrown) {
            // All throwables, checked ones included, leave unchanged through sneakyThrow; its
            // return type exists only so this line can be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
