/*
 * Serves many unrelated callback roles in one class. The kind tag set by each constructor picks
 * the role, and the two untyped slots, primary and secondary, hold whatever that role needs.
 * Methods cast these slots to the types their role expects, so calling a method on an instance
 * built for another role fails at the cast or on null. onResult, onFailure and toString branch on
 * kind; the other methods assume the matching constructor was used. The roles include rollout
 * parsing from two config sources, a per-lifecycle image request manager cache, ad loading and
 * signal callbacks, map-based enum conversion and bitmap encoding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.common.util.concurrent.ListenableFuture;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.ui.views.ShowCaseView;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHandler implements EncodeCallback, AdLoader, ListenerAttacher, ReportSink, MessageListener, Destroyable, AsyncCall {
	// Selects which of the roles below this instance serves.
	public final int kind;
	/**
	 * Its type depends on kind: for example, a DBManager for kind 0, a HashMap of managers for
	 * kind 5 and a FlagSet for kind 21.
	 */
	public Object primary;
	/**
	 * Its type also depends on kind: for example, IntCache(6) for kind 0, the ManagerFactory for
	 * kind 5, and the current PreloadTask during ad loading.
	 */
	public Object secondary;

	public TaggedHandler() {
		// Kind 6 starts both slots as new AtomicInteger instances.
		kind = 6;
		this.primary = new AtomicInteger();
		this.secondary = new AtomicInteger();
	}

	public TaggedHandler(int kind) {
		// Both slots stay null, so any method that reads a slot fails on this instance.
		this.kind = kind;
	}

	public TaggedHandler(int k, Object x, Object y) {
		kind = k;
		primary = x;
		secondary = y;
	}

	public TaggedHandler(FrameLayout frameLayout, AppCompatButton appCompatButton, LinearLayout linearLayout, ShowCaseView showCaseView, TextView textView, TextView textView2) {
		// Only the frame layout and the linear layout are kept; the button, showcase view and text
		// views are dropped.
		kind = 1;
		primary = frameLayout;
		secondary = linearLayout;
	}

	public TaggedHandler(FilterConfig filterConfig) {
		// The filter config is not stored. The role starts with an empty key-to-list map and the
		// EMPTY filter, and updateFilter later replaces that filter.
		kind = 20;
		primary = new HashMap();
		secondary = KeyedValues.EMPTY;
	}

	public TaggedHandler(DBManager dBManager) {
		kind = 0;
		primary = dBManager;
		secondary = new IntCache(6);
	}

	public TaggedHandler(FlagSet taggedDBQueue, SparseArray sparseArray) {
		// For each flag index, copies the ConfigValue stored under that flag's key into a new
		// SparseArray, in flag order. The getClass() call throws NullPointerException when a key
		// has no value.
		kind = 21;
		primary = taggedDBQueue;
		SparseBooleanArray flags = taggedDBQueue.flags;
		SparseArray<ConfigValue> sparseArray2 = new SparseArray<>(flags.size());
		int i = 0;
		while (i < flags.size()) {
			int keyAt = taggedDBQueue.keyAt(i);
			ConfigValue configValue = (ConfigValue) sparseArray.get(keyAt);
			configValue.getClass();
			sparseArray2.append(keyAt, configValue);
			i++;
		}
		secondary = sparseArray2;
	}

	public TaggedHandler(ManagerFactory managerFactory) {
		kind = 5;
		primary = new HashMap();
		secondary = managerFactory;
	}

	public TaggedHandler(Object obj, Object obj2, int i, boolean z) {
		// The object order is swapped: the first object goes to secondary and the second to
		// primary. The boolean is ignored.
		kind = i;
		secondary = obj;
		primary = obj2;
	}

	public TaggedHandler(Object obj, Object obj2, Object obj3, int i) {
		// The first object is ignored; only the second and third are stored.
		kind = i;
		primary = obj2;
		secondary = obj3;
	}

	public TaggedHandler(BridgeSession bridgeSession) {
		kind = 18;
		secondary = bridgeSession;
	}

	public TaggedHandler(RequestSpec requestSpec) {
		kind = 17;
		primary = requestSpec;
	}

	public TaggedHandler(SignalCollector signalCollector, AdSignalHolder adSignalHolder) {
		kind = 14;
		primary = adSignalHolder;
		// A null collector is rejected before anything is stored in secondary.
		Objects.requireNonNull(signalCollector);
		secondary = signalCollector;
	}

	/**
	 * Returns a copy of the filter restricted to the listed keys. Listed keys that are missing
	 * from the filter add nothing; for example, entries {a,b,c} with keys [a,c] give {a,c}.
	 */
	public static final KeyedValues mergeFilters(KeyedValues filter1, List keys) {
		HashMap hashMap = new HashMap(filter1.entries);
		HashSet hashSet = new HashSet(keys);
		Iterator<String> it = ((Set<String>) filter1.entries.keySet()).iterator();
		while (it.hasNext()) {
			String next = it.next();
			if (!hashSet.contains(next)) {
				hashMap.remove(next);
			}
		}
		return new KeyedValues(hashMap);
	}

	@Override
	public void onFailure(Throwable th) {
		// Kind 13 completes the pending work. Kind 14 schedules the collector on the background
		// executor before forwarding the error. Every other kind reports the error to the
		// ResponseCallback in secondary.
		switch (kind) {
			case 13:
				((PendingWork) secondary).complete();
				break;
			case 14: {
				SignalCollector collector = (SignalCollector) secondary;
				collector.getClass();
				AdExecutors.background.execute(new TaskRunnable(4, collector));
				((AdSignalHolder) primary).onFailure(th);
				break;
			}
			default:
				try {
					ResponseCallback callback = (ResponseCallback) secondary;
					ResultData data = ErrorMapper.map(th);
					// The throwable's own message is used unless TextUtil.isEmpty rejects it, in
					// which case the mapped message is used; the code always comes from the
					// mapping.
					String str = TextUtil.isEmpty(th.getMessage()) ? data.message : th.getMessage();
					callback.reportError(new ErrorDetails(str, data.code));
					break;
				} catch (RemoteException unused) {
					AdLog.logFailure();
					break;
				}
		}
	}

	/**
	 * Logs the adapter class with the error's code, message and domain. It then notifies the
	 * AdCallbacks in primary three ways: with the full details, with code and message, and with
	 * the code alone.
	 */
	@Override
	public void onMediationAdFailed(MediationError error) {
		try {
			String canonicalName = ((AdapterHolder) secondary).adapter.getClass().getCanonicalName();
			int i = error.code;
			String obj = (String) error.message;
			String obj2 = (String) error.domain;
			// The initial capacity adds the literal lengths 43, 17 and 16 to the lengths of the
			// values, so the builder should not need to grow.
			AdLog.warn(new StringBuilder(String.valueOf(canonicalName).length() + 43 + String.valueOf(i).length() + 17 + String.valueOf(obj).length() + 16 + String.valueOf(obj2).length()).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ").append(i).append(". ErrorMessage = ").append(obj).append(". ErrorDomain = ").append(obj2).toString());
			AdCallbacks callbacks = (AdCallbacks) primary;
			callbacks.onFailedWithError(error.toDetails());
			callbacks.onFailedWithMessage(i, obj);
			callbacks.onFailedWithCode(i);
		} catch (RemoteException unused) {
			int i2 = AdLog.level;
		}
	}

	/**
	 * Builds one assignment per rollout, using only its first affected parameter key. The key's
	 * value is looked up first in primary's config, then in secondary's config, and falls back to
	 * an empty string.
	 */
	public RolloutsSnapshot parseRollouts(RolloutMetadata metadata) {
		try {
			JSONArray jSONArray = metadata.rollouts;
			long j = metadata.templateVersion;
			HashSet hashSet = new HashSet();
			for (int i = 0; i < jSONArray.length(); i++) {
				try {
					JSONObject jSONObject = jSONArray.getJSONObject(i);
					String string = jSONObject.getString("rolloutId");
					JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
					if (jSONArray2.length() > 1) {
						String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2);
					}
					// optString yields an empty key when a rollout lists no keys, so that rollout
					// still produces an assignment.
					String optString = jSONArray2.optString(0, "");
					RolloutMetadata c = ((ConfigSource) primary).getConfig();
					String str = null;
					try {
						// A missing key makes getString throw JSONException, which is treated as
						// no value; a null config is skipped the same way.
						if (c != null) {
							str = c.configs.getString(optString);
						}
					} catch (JSONException unused) {
						str = null;
					}
					// The second source is consulted only when the first produced nothing.
					if (str == null) {
						RolloutMetadata c2 = ((ConfigSource) secondary).getConfig();
						try {
							if (c2 != null) {
								str = c2.configs.getString(optString);
							}
						} catch (JSONException unused2) {
						}
						if (str == null) {
							str = "";
						}
					}
					int i2 = RolloutAssignment.marker;
					RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
					// Each required field is null-checked before it is set, with a message that
					// names the field.
					if (string == null) {
						throw new NullPointerException("Null rolloutId");
					}
					builder.rolloutId = string;
					String string2 = jSONObject.getString("variantId");
					if (string2 == null) {
						throw new NullPointerException("Null variantId");
					}
					builder.variantId = string2;
					if (optString == null) {
						throw new NullPointerException("Null parameterKey");
					}
					builder.parameterKey = optString;
					builder.parameterValue = str;
					builder.templateVersion = j;
					builder.setFlags |= 1;
					hashSet.add(builder.build());
				} catch (JSONException e) {
					throw new ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e);
				}
			}
			return new RolloutsSnapshot(hashSet);
		} catch (Throwable th) {
			// Checked exceptions, including the ConfigException, are rethrown unchanged without
			// being declared.
			throw sneakyThrow(th);
		}
	}

	/**
	 * Returns the manager cached for this lifecycle, or creates one on first request. A new
	 * manager registers LifecycleCleanup on its tracker and is started only when z is true. The
	 * main-thread assertions mean the plain HashMap in primary is only touched from that thread.
	 */
	public ImageRequestManager getRequestManager(Context context, com.bumptech.glide.Glide glide, LifecycleHandle lifecycle, FragmentHost fragmentHost, boolean z) {
		ThreadChecks.assertMainThread();
		ThreadChecks.assertMainThread();
		HashMap t = (HashMap) primary;
		ImageRequestManager manager = (ImageRequestManager) t.get(lifecycle);
		if (manager == null) {
			LifecycleTracker tracker = new LifecycleTracker(lifecycle);
			ManagerFactory u = (ManagerFactory) secondary;
			ManagerTreeNode node = new ManagerTreeNode(this, fragmentHost);
			// getClass() only null-checks the factory; the manager is constructed directly, not
			// through the factory.
			u.getClass();
			ImageRequestManager created = new ImageRequestManager(glide, tracker, node, context);
			t.put(lifecycle, created);
			tracker.addListener(new LifecycleCleanup(this, lifecycle));
			if (z) {
				created.start();
			}
			return created;
		}
		return manager;
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public ListenableFuture call() {
		TraceSpan span = (TraceSpan) primary;
		TraceContext context = Tracing.currentContext();
		TraceSpan previous = Tracing.swap(context, span);
		ListenableFuture call;
		try {
			call = ((AsyncCall) secondary).call();
		} catch (Throwable th) {
			try {
				TraceErrors.record(th);
				throw th;
			} finally {
				Tracing.swap(context, previous);
			}
		}
		Tracing.swap(context, previous);
		// A null future fails here with NullPointerException, after the previous span has already
		// been restored.
		call.getClass();
		return call;
	}

	/**
	 * Checks every entry in a copy of the key map before replacing the current filter. A non-null
	 * key calls ResultContract.unsupported and returns, leaving the old filter in place.
	 */
	public void updateFilter(KeyedValues filter) {
		for (Map.Entry entry : (Set<Map.Entry>) new HashMap((HashMap) primary).entrySet()) {
			if (entry.getKey() != null) {
				ResultContract.unsupported();
				return;
			}
			List list = (List) entry.getValue();
			// For a null key, the new and current filters must agree when restricted to that
			// entry's key list; otherwise a NullPointerException is thrown.
			if (!mergeFilters(filter, list).equals(mergeFilters((KeyedValues) secondary, list))) {
				throw null;
			}
		}
		// Reached only when every entry passed.
		secondary = filter;
	}

	@Override
	public ListenableFuture loadAd(AdRequestContext requestContext, LoadOptions options) {
		return loadAdInternal(requestContext, options, null);
	}

	/**
	 * Records the task as current under the instance lock, which getCurrentTask also takes. With
	 * both a task and a request, the task's pipeline prepares and runs the request; otherwise the
	 * RequestSpec in primary does the loading.
	 */
	public ListenableFuture loadAdInternal(AdRequestContext requestContext, LoadOptions options, PreloadTask task) {
		synchronized (this) {
			// The task is stored even when it is null, which clears any earlier task.
			secondary = task;
			if (task != null) {
				AdRequestParcel request = (AdRequestParcel) requestContext.request;
				if (request != null) {
					AdPipeline pipeline = task.pipeline();
					return pipeline.run(pipeline.prepare(FutureUtil.immediate(request)));
				}
			}
			return ((RequestSpec) primary).load(requestContext, options, task);
		}
	}

	@Override
	public ListenerRegistry attachListener(ListenerEntry entry) {
		// Registers the entry under the name held in secondary and returns the registry from
		// primary.
		ListenerRegistry t = (ListenerRegistry) primary;
		t.register((String) secondary, entry);
		return t;
	}

	@Override
	public void launchIntent() {
		((FirewallActivity) secondary).resultLauncher.launch((Intent) primary, null);
	}

	/**
	 * Looks the object up in the map in secondary. A missing or null mapping raises
	 * GeneralSecurityException, which is rethrown without being declared.
	 */
	public Enum convertToEnum(Object obj) {
		try {
			Enum value = (Enum) ((Map) secondary).get(obj);
			if (value != null) {
				return value;
			}
			throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(obj)));
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * Reads flag i from the FlagSet's sparse boolean array, so an index that was never set reads
	 * as false.
	 */
	public boolean isSet(int i) {
		return ((FlagSet) primary).flags.get(i);
	}

	@Override
	public void onHtmlLoaded(String str, int i, String str2, boolean z) {
		BridgeChannel channel = (BridgeChannel) primary;
		Map map = (Map) secondary;
		HashMap hashMap = new HashMap();
		hashMap.put("messageType", "htmlLoaded");
		hashMap.put("id", (String) map.get("id"));
		channel.sender.send(hashMap);
	}

	@Override
	public Object getCurrentTask() {
		PreloadTask task;
		synchronized (this) {
			task = (PreloadTask) secondary;
		}
		return task;
	}

	@Override
	public void resetBuffer() {
		ByteBufferHolder holder = (ByteBufferHolder) primary;
		synchronized (holder) {
			// Under the holder's lock, the position moves to the data length, which leaves nothing
			// between position and end.
			holder.position = holder.data.length;
		}
	}

	@Override
	public boolean saveBitmap(Object obj, File file, EncodeOptions options) {
		// Takes the bitmap out of the drawable and wraps it as a BitmapResource backed by the pool
		// in primary, then encodes it with the encoder in secondary.
		DrawableResource resource = (DrawableResource) obj;
		BitmapEncoderImpl encoder = (BitmapEncoderImpl) secondary;
		Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
		BitmapPool t = (BitmapPool) primary;
		return encoder.saveBitmap(new BitmapResource(t, bitmap), file, options);
	}

	@Override
	public void deliverBitmap(BitmapPool pool, Bitmap bitmap) {
		try {
			IOException iOException = ((StreamState) secondary).exception;
			// When the stream recorded an IOException, a non-null bitmap is returned to the pool
			// before the exception is rethrown; without one, nothing happens.
			if (iOException != null) {
				if (bitmap != null) {
					pool.put(bitmap);
				}
				throw iOException;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * Reverse lookup through the map in primary; an unmapped key fails the same way as in
	 * convertToEnum.
	 */
	public Object convertFromEnum(Enum key) {
		try {
			Object obj = ((Map) primary).get(key);
			if (obj != null) {
				return obj;
			}
			throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(key)));
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public int getEncodeStrategy(EncodeOptions options) {
		// Returns strategy 2 whatever the options.
		return 2;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 23:
				AsyncCall delegate = (AsyncCall) secondary;
				int length = delegate.toString().length();
				// Only kind 23 describes its delegate; a delegate printing "x" gives
				// "propagating=[x]". The extra 14 covers the 13 characters of the prefix plus the
				// closing bracket.
				return new StringBuilder(length + 14).append("propagating=[").append(delegate).append("]").toString();
		}
		return super.toString();
	}

	@Override
	public void onResult(Object obj) {
		// Kind 13 stores the value. Kind 14 schedules the collector before forwarding the result,
		// as onFailure does. Every other kind hands the file descriptor to the ResponseCallback.
		switch (kind) {
			case 13:
				((SettableResult) primary).set(obj);
				break;
			case 14: {
				SignalCollector collector = (SignalCollector) secondary;
				SignalResult signalResult = (SignalResult) obj;
				collector.getClass();
				AdExecutors.background.execute(new TaskRunnable(4, collector));
				((AdSignalHolder) primary).onResult(signalResult);
				break;
			}
			default:
				ResponseCallback callback = (ResponseCallback) secondary;
				AdRequestParcel request = (AdRequestParcel) primary;
				ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
				try {
					// With the callback flag on, the request goes along with the response; when
					// timing is also on and extras exist, it is first stamped with
					// binder-call-start. With the flag off, the legacy path receives only the
					// descriptor.
					if (((Boolean) AdConfig.instance.flags.get(AdFlags.requestCallbackEnabled)).booleanValue()) {
						if (((Boolean) AdConfig.instance.flags.get(AdFlags.binderTimingEnabled)).booleanValue()) {
							BaseBundle baseBundle = request.extras;
							if (baseBundle != null) {
								AdServices.instance.clock.getClass();
								baseBundle.putLong("binder-call-start", System.currentTimeMillis());
							}
						}
						callback.onResponse(parcelFileDescriptor, request);
					} else {
						callback.onLegacyResponse(parcelFileDescriptor);
					}
				} catch (RemoteException unused) {
					AdLog.logFailure();
				}
		}
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
