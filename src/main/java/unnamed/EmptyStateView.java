package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Two roles. The firewall logs DAO: its database and the insert adapter of TableFirewallLogs.
 * A list's empty message: a centred text that show() puts over the list's container once.
 * Billing's product params builder: the product details and the offer token (name).
 */
public class EmptyStateView {
    public BaseDatabase database;
    public IntCache cache;
    public Object container;
    public Object messageView;
    public Object details;
    public Object name;

    public EmptyStateView() {
    }

    public EmptyStateView(Activity activity, FrameLayout container, String message) {
        this.container = container;
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        this.messageView = text;
    }

    public void setProductDetails(Object details) {
        this.details = details;
    }

    public void show() {
        TextView text = (TextView) messageView;
        if (text.getParent() == null) {
            ((FrameLayout) container).addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
