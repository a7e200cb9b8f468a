package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import quavotro.antispy.R;

/**
 * Offers to activate a timed feature by watching an ad. "Watch an ad" hands the dialog to the
 * listener and leaves it open (the listener closes it through dialogHelper once the ad is done);
 * "full version" confirms and closes it; cancel declines and cancels it (DialogClickListener2).
 */
public class AdDialog extends AppCompatDialog {
    public final Activity activity;
    public final String message;
    public final AcceptListener listener;
    public final Callback callback;
    public final Helper dialogHelper;

    /** Watch the ad. */
    public interface AcceptListener {
        void onAccept(AdDialog dialog);
    }

    /** The full version chosen, or the offer declined. */
    public interface Callback {
        void onConfirm();

        void onDecline();
    }

    /** Closes the dialog once the ad is done. */
    public interface Helper {
        void dismiss(AdDialog dialog);
    }

    /** Set by the guard screens' offers: run only once the rewarded ad is earned. */
    public ConfirmDialogListener onReward;

    /**
     * A guard screen's timed offer (camera, microphone): "watch an ad" plays the rewarded ad
     * through the listener, and only its reward runs onReward; "full version" opens the paywall;
     * a cancel tells onCancel.
     */
    public AdDialog(Activity activity, String message, boolean cancelable, AcceptListener listener,
            ConfirmDialogListener onReward, CancelListener onCancel) {
        this(activity, message, cancelable, listener, new PaywallCallback(activity), dialog -> dialog.dismiss());
        this.onReward = onReward;
        setOnCancelListener(dialog -> onCancel.onCancel());
    }

    /** "Full version" of a guard screen's offer: the paywall that "paywall_a_b_c" picks. */
    public static final class PaywallCallback implements Callback {
        public final Activity activity;

        public PaywallCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            String paywall = activity.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", "a");
            Class<?> screen = "b".equals(paywall) ? quavotro.antispy.ui.activities.PurchaseActivityNoTrial.class
                    : "c".equals(paywall) ? quavotro.antispy.ui.activities.PurchaseActivityToggleTrial.class
                    : quavotro.antispy.ui.activities.PurchaseActivity3.class;
            activity.startActivity(new android.content.Intent(activity, screen));
        }

        @Override
        public void onDecline() {
        }
    }

    public AdDialog(Activity activity, String message, boolean cancelable, AcceptListener listener, Callback callback,
            Helper dialogHelper) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.listener = listener;
        this.callback = callback;
        this.dialogHelper = dialogHelper;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        ((TextView) findViewById(R.id.tv_ad_dialog_message)).setText(message);
        findViewById(R.id.btn_ad_dialog_watch).setOnClickListener(new DialogClickListener2(this, 0));
        findViewById(R.id.btn_ad_dialog_upgrade).setOnClickListener(new DialogClickListener2(this, 1));
        findViewById(R.id.btn_ad_dialog_cancel).setOnClickListener(new DialogClickListener2(this, 2));
    }
}
