/*
 * Callback interface that receives a named app event together with its Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface AppEventCallback {
    void onAppEvent(String name, Bundle data);
}
