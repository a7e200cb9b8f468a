/*
 * Handles a RequestResult for MainActivity. It acts only on status 2: it asks the result for a
 * pending intent under request type 1 and, if there is none, under type 0. For the first type that
 * yields an intent, it registers a fresh result launcher on the activity and starts the flow with
 * an enabled request of that type. When a dialog is cancelled, the activity goes on to its battery
 * optimization check.
 */
package unnamed;

import android.app.PendingIntent;

import quavotro.antispy.ui.activities.MainActivity;

public final class ResolutionHandler implements ResolutionCallback, CancelDialogListener {
	public final MainActivity activity;

	public ResolutionHandler(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * The starter argument is not kept; both constructors store only the activity.
	 */
	public ResolutionHandler(MainActivity mainActivity, UpdateFlowStarter starter) {
		this.activity = mainActivity;
	}

	@Override
	public void onResolution(Object obj) {
		int i;
		RequestResult result = (RequestResult) obj;
		i = MainActivity.DEFAULT_STATE;
		// Any status other than 2 returns here and launches nothing.
		if (result.status != 2) {
			return;
		}
		// Type 1 has priority; type 0 is tried only when type 1 yields no intent.
		PendingIntent intent = result.intentFor(RequestFactory.newBuilder(1).build());
		MainActivity mainActivity = this.activity;
		if (intent != null) {
			try {
				RequestParams2 params = new RequestParams2(3);
				ResultLauncher launcher = mainActivity.registerForResult(new ResultContract(16), params);
				RequestBuilder builder = RequestFactory.newBuilder(1);
				builder.enabled = true;
				// Bit 2 is set in setFields together with the enabled flag before the request is
				// built.
				builder.setFields |= 2;
				UpdateFlowStarter.start(result, launcher, builder.build());
			} catch (Exception e) {
				// Failures while registering or starting are reported and not rethrown, so the
				// callback returns normally.
				ErrorReporter.getInstance().report(e);
			}
		} else if (result.intentFor(RequestFactory.newBuilder(0).build()) != null) {
			try {
				RequestParams2 params = new RequestParams2(3);
				ResultLauncher launcher = mainActivity.registerForResult(new ResultContract(16), params);
				RequestBuilder builder = RequestFactory.newBuilder(0);
				builder.enabled = true;
				builder.setFields |= 2;
				UpdateFlowStarter.start(result, launcher, builder.build());
			} catch (Exception e2) {
				ErrorReporter.getInstance().report(e2);
			}
		}
	}

	@Override
	public void onCancel() {
		int i;
		MainActivity mainActivity = this.activity;
		i = MainActivity.DEFAULT_STATE;
		mainActivity.checkBatteryOptimization();
	}
}
