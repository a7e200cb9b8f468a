package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import quavotro.antispy.ui.activities.CameraBlockActivity;

/**
 * A runnable by kind: 7 opens CameraBlockActivity from the camera block service (target), so it
 * takes the camera.
 */
public final class ClickRunnable implements Runnable, OnApplyWindowInsetsListener,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        com.google.android.material.chip.ChipGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ClickRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                Context context = (Context) target;
                Intent intent = new Intent(context, CameraBlockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
                break;
            }
        }
    }

    /** 21: a paywall's content is padded by the system bars; 22: PurchaseActivityNoTrial keeps the top inset for its toolbar. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 22) {
            ((quavotro.antispy.ui.activities.PurchaseActivityNoTrial) target).topInset = bars.top;
            return insets;
        }
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** 12 and 14: a pull on the firewall app-logs / logs list reloads it. */
    @Override
    public void onRefresh() {
        if (kind == 14) {
            quavotro.antispy.database.DBManager.executor.execute(new LoadRunnable((quavotro.antispy.ui.activities.FirewallLogsActivity) target, 2));
        } else if (kind == 12) {
            quavotro.antispy.database.DBManager.executor.execute(new LogsLoadTask((quavotro.antispy.ui.activities.FirewallAppLogsActivity) target, 2));
        }
    }

    /** 13: the firewall apps chips (installed / system) reload the list. */
    @Override
    public void onCheckedChanged(com.google.android.material.chip.ChipGroup group, int checkedId) {
        if (kind == 13) ((quavotro.antispy.ui.activities.FirewallAppsActivity) target).loadApps(checkedId == quavotro.antispy.R.id.chip_system_apps);
    }
}
