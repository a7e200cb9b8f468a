package unnamed;

import java.util.concurrent.Executor;

/** An emoji loader that runs on a given executor. */
public abstract class EmojiCompatImpl implements EmojiLoader {
    public final Object lock = new Object();
    public Executor executor;
}
