package unnamed;

import android.content.Context;

/**
 * Stand-in for Play in-app update's holder of the application context.
 */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
