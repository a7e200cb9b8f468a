/*
 * Provides network signals. prepare() on API 24+ runs a type-16 IndexedTask on the executor and
 * returns its future. addSignals copies the cached networkCapabilities, under this object's lock,
 * into the map as "ntc", with a transport code as "nt". registerNetworkCallback asks
 * ConnectivityManager for default-network updates through a NetworkCallbackAdapter; the startup
 * and view hooks add nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkStateMonitor extends CapabilitiesCache implements SignalSource, SignalCollector {

	public final Context context;
	public final ExecutorService executor;

	public NetworkStateMonitor(Context context, ExecutorService executorService) {
		this.context = context;
		this.executor = executorService;
	}

	@Override
	public final ListenableFuture prepare() {
		if (Build.VERSION.SDK_INT >= 24) {
			IndexedTask task = new IndexedTask(16, this);
			RunnableFutureTask future = new RunnableFutureTask(Executors.callable(task, null));
			this.executor.execute(future);
			return future;
		} else {
			// Below API 24 nothing is scheduled, and a ready EMPTY future is returned.
			return ImmediateMapFuture.EMPTY;
		}
	}

	@Override
	public final void addStartupSignals(HashMap hashMap) {
	}

	// "nt": 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
	@Override
	public final void addSignals(HashMap hashMap) {
		synchronized (this) {
			hashMap.put("ntc", this.networkCapabilities);
		}
		long j;
		synchronized (this) {
			NetworkCapabilities networkCapabilities = this.networkCapabilities;
			if (networkCapabilities == null) {
				j = -1;
			} else if (networkCapabilities.hasTransport(4)) {
				j = 2;
			} else if (this.networkCapabilities.hasTransport(1)) {
				j = 1;
			} else {
				if (this.networkCapabilities.hasTransport(0)) {
					j = 0;
				} else {
					j = -1;
				}
			}
		}
		hashMap.put("nt", j);
	}

	@Override
	public final void addViewSignals(HashMap hashMap, Context context, View view) {
	}

	public final void registerNetworkCallback() {
		if (Build.VERSION.SDK_INT >= 24) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
				if (connectivityManager != null) {
					NetworkCallbackAdapter networkCallback = new NetworkCallbackAdapter(8, this);
					connectivityManager.registerDefaultNetworkCallback(networkCallback);
					return;
				}
				// A null service throws here, and the catch below swallows that and any
				// registration error, so the method returns without registering a callback.
				throw null;
			} catch (Throwable th) {
				return;
			}
		} else {
			return;
		}
	}
}
