package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Reports errors: a missing view of a layout is a NullPointerException with its message, other
 * faults go to the crash log. Built with a kind, it is a screen's insets listener, which pads the
 * view by the system bars, or a result callback that needs no action (kind 17, the VPN consent).
 */
public final class ErrorReporter implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public static final ErrorReporter instance = new ErrorReporter(0);
    public final int kind;
    public Object status;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String name) {
        throw new NullPointerException(name);
    }

    public static void failInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The crash report's send: there is no crash service here. */
    public void send(Object status, boolean fatal, ReportCallback callback) {
    }

    public void report(Throwable e) {
        Log.e("ErrorReporter", "caught", e);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
