package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result handed on as onResult.
 */
public interface ResultListener extends ActivityResultCallback<Object> {
    void onResult(Object value);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
