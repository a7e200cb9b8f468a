package unnamed;

/**
 * The app's OK of the usage-access dialog on the camera (kind 2), microphone (kind 5) and location
 * (kind 4) screens: opens the usage-access settings through the screen's launcher for the mode
 * switch (flag) or the whitelist. The same shrunk name also serves as the billing library's event
 * logger (log) and a player's audio-event sink (dispatch), which send nothing here.
 */
public class EventSink implements ActionHandler {
	public final int kind;
	public Object transport;
	public boolean disabled;
	public Object target;
	public boolean flag;

	public EventSink(int kind) {
		this.kind = kind;
	}

	/** Kind 4: OK of the location screen's usage-access dialog; opens the usage-access settings for the mode switch (flag) or the whitelist. */
	public EventSink(Object target, boolean flag, int kind) {
		this.kind = kind;
		this.target = target;
		this.flag = flag;
	}

	@Override
	public void handleAction() {
		android.content.Intent usageAccess = new android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
		if (kind == 2) { // CamActivity: the mode switch (flag) or the whitelist
			quavotro.antispy.ui.activities.CamActivity cam = (quavotro.antispy.ui.activities.CamActivity) target;
			(flag ? cam.usageAccessLauncher : cam.cameraPermissionLauncher).launch(usageAccess, null);
			return;
		}
		if (kind == 5) { // MicActivity: the mode switch (flag) or the whitelist
			quavotro.antispy.ui.activities.MicActivity mic = (quavotro.antispy.ui.activities.MicActivity) target;
			(flag ? mic.resultLauncherSecond : mic.resultLauncherFirst).launch(usageAccess, null);
			return;
		}
		quavotro.antispy.ui.activities.LocationActivity activity = (quavotro.antispy.ui.activities.LocationActivity) target;
		(flag ? activity.usageStatsLauncher : activity.permissionLauncher)
				.launch(new android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
	}

	public void log(RequestMessage request) {
	}

	/** An audio event of a library player (BroadcastDispatchReceiver kind 12); no player listens here. */
	public void dispatch(Event event) {
	}
}
