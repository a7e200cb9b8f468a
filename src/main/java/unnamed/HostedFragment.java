package unnamed;

import android.content.Intent;

/**
 * A fragment that takes an activity result.
 */
public interface HostedFragment {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
