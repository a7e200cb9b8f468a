/*
 * Closes every queued Closeable and reports failures. close removes entries from the front of the
 * deque until it is empty, and it still closes the remaining entries after one of them throws. The
 * first failure is kept, and later ones are attached to it as suppressed exceptions. When
 * firstThrown is already set, close only adds suppressed exceptions to it and throws nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class ResourceCloser implements Closeable {
    public final ArrayDeque<Closeable> closeables;
    public Throwable firstThrown;

    public ResourceCloser() {
        this.closeables = new ArrayDeque(4);
    }

    @Override
    public final void close() throws IOException {
        Throwable thrown = this.firstThrown;
        while (!this.closeables.isEmpty()) {
            Closeable closeable = (Closeable) this.closeables.removeFirst();

            try {
                closeable.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                } else if (thrown != e) {
                    try {
                        thrown.addSuppressed(e);
                    } catch (Throwable suppressFailure) {
                        // If addSuppressed itself fails, the exception being dropped is logged at
                        // WARNING instead.
                        LoggerHolder.logger.logp(Level.WARNING, "com.google.common.io.Closer", "<init>", "Suppressing exception thrown when closing ".concat(String.valueOf(closeable)), e);
                    }
                }
            }
        }
        if (this.firstThrown != null || thrown == null) {
            return;
        }

        // IOExceptions and unchecked throwables are rethrown unchanged; any other checked
        // throwable is wrapped in an AssertionError.
        if (IOException.class.isInstance(thrown)) {
            throw IOException.class.cast(thrown);
        }

        if (thrown instanceof RuntimeException) {
            throw ((RuntimeException) thrown);
        } else if (thrown instanceof Error) {
            throw ((Error) thrown);
        } else {
            throw new AssertionError(thrown);
        }
    }
}
