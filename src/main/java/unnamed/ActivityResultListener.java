package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** An activity result's callback under the name CamActivityCallback gives it. */
public interface ActivityResultListener extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
