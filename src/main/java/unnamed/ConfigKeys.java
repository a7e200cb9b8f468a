package unnamed;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.EventsActivity;

import android.content.Intent;
import android.provider.Settings;

import quavotro.antispy.ui.activities.ShowDialogActivity;

/**
 * A MessageDialog's OK by kind. 23: the screenshot screen's usage-access dialog. 24: ShowDialogActivity's usage-access dialog opens the
 * usage-access settings and closes the dialog activity.
 */
public final class ConfigKeys implements ActionHandler {
    public final int kind;
    public final Object target;
    /** The result holder a configuration gives (ModalHolder kind 9). */
    public Object holder;

    public ConfigKeys(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ConfigKeys(int kind) {
        this(kind, null);
    }

    @Override
    public void handleAction() {
        switch (kind) {
            case 12: {
                // EventsActivity's "delete all": every event of the screen's type, then a reload.
                EventsActivity activity = (EventsActivity) target;
                DBManager.executor.execute(() -> {
                    DBManager db = DBManager.getDatabase(activity);
                    if ("extra_event_camera".equals(activity.eventId)) {
                        ViewAnimations.runQuery((BaseDatabase) db.getCameraEventDao().database, false, true, new DatabaseQuery(3));
                    } else if ("extra_event_microphone".equals(activity.eventId)) {
                        ViewAnimations.runQuery((BaseDatabase) db.getMicrophoneEventDao().primary, false, true, new DatabaseQuery(21));
                    } else if ("extra_event_location".equals(activity.eventId)) {
                        ViewAnimations.runQuery((BaseDatabase) db.getLocationEventDao().primary, false, true, new DatabaseQuery(18));
                    }
                    new EventsLoadRunnable(activity, 0).run();
                });
                return;
            }
            case 23:
                // The screenshot screen's usage-access dialog: the result goes to its permission launcher.
                ((quavotro.antispy.ui.activities.ScreenshotBlockActivity) target).permissionLauncher
                        .launch(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
                return;
            default: {
                ShowDialogActivity activity = (ShowDialogActivity) target;
                try {
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } catch (Exception ignored) {
                }
                activity.finish();
            }
        }
    }
}
