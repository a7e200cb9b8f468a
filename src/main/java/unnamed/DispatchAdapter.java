package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 17: when the remote config fetch and activation are done, the paywall choice "paywall_a_b_c" it
 * gives is stored where the screens read it.
 */
public final class DispatchAdapter implements CompleteListener {
    public final int kind;
    public final Object target;
    public final Object config;

    public DispatchAdapter(int kind, Object target, Object config) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override
    public void onComplete(PendingTask task) {
        String paywall = ((FirebaseConfig) config).getString("paywall_a_b_c");
        if (!paywall.isEmpty()) {
            ((Activity) target).getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit()
                    .putString("paywall_a_b_c", paywall).apply();
        }
    }
}
