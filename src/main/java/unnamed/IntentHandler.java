package unnamed;

import android.content.Intent;

/**
 * A library receiver's handler of one broadcast (BroadcastDispatchReceiver kind 2).
 */
public interface IntentHandler {
    void handle(Intent intent);
}
