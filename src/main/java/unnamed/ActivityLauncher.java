/*
 * Launches a registered result request by key. launch() looks up the request code the
 * LauncherRegistry stored for this key, marks the key as launched, and passes the contract, input
 * and options to the registry; unregister() removes the key from that same registry. The launcher
 * keeps no state beyond the four values given at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher extends LauncherBase {

	public final LauncherRegistry registry;
	public final String key;
	public final ResultContract contract;
	public final int requestCode;

	public ActivityLauncher(final LauncherRegistry registry, final String s, final ResultContract contract, final int n) {
		this.requestCode = n;
		this.registry = registry;
		this.key = s;
		this.contract = contract;
	}

	@Override
	public final void launch(final Object o, final LaunchOptions options) {
		// The default branch and case 0 run the same steps, so requestCode has no effect on what
		// launch does.
		switch (this.requestCode) {
			default: {
				final LauncherRegistry registry = this.registry;
				final ResultContract contract = this.contract;
				final String key = this.key;
				final ArrayList launchedKeys = registry.launchedKeys;
				final Object n = registry.keyToRequestCode.get(key);
				if (n != null) {
					final int intValue = ((Number) n).intValue();
					// The key is recorded before onLaunch and removed again if onLaunch throws, so
					// a failed launch does not leave the key counted as launched.
					launchedKeys.add(key);
					try {
						registry.onLaunch(intValue, contract, o, options);
						return;
					} catch (Exception ex) {
						launchedKeys.remove(key);
						throw ex;
					}
				}
				Failures.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", o, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
				return;
			}
			case 0: {
				final LauncherRegistry registry = this.registry;
				final ResultContract contract = this.contract;
				final String key = this.key;
				final ArrayList launchedKeys = registry.launchedKeys;
				final Object n = registry.keyToRequestCode.get(key);
				if (n != null) {
					final int intValue = ((Number) n).intValue();
					launchedKeys.add(key);
					try {
						registry.onLaunch(intValue, contract, o, options);
						return;
					} catch (Exception ex) {
						launchedKeys.remove(key);
						throw ex;
					}
				}
				Failures.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", o, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
			}
		}
	}

	public void unregister() {
		this.registry.unregister(this.key);
	}
}
