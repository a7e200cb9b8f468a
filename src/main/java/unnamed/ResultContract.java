package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result's callback by kind. 16, the in-app update flow's result, needs no action:
 * the update check runs again on the next start.
 */
public final class ResultContract implements ActivityResultCallback {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
