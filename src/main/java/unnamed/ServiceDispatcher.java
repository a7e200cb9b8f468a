/*
 * Serves many unrelated callback interfaces from one class: each instance pairs an integer kind
 * with a single target object, and most methods cast that target to the one type they need, so a
 * method only works on instances built with that type. The int constructor makes a fresh container
 * picked by kind, while the other constructors set kind and target together. The signal methods
 * need an order: prepare starts collection and stores a future, and collectSignals and
 * collectViewSignals wait on it. getInstance keeps one kind 0 instance under the class lock, which
 * clearGpidKeys also takes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.PurchaseActivity3;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import java.util.Objects;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceDispatcher implements ActionHandler, FailureListener, ClickAction, CheckerCallback, TaskCanceledListener, SuccessListener, RemoteCall, ByteReader, ViewCommand, DigestUpdater, OptionsFactory, ResultConsumer, OnApplyWindowInsetsListener, DatabaseDriver, MenuActionListener, Resettable, ChildBoundsCallback, FutureProducer {

   /**
    * Created on the first getInstance call while the class lock is held, then returned to every
    * later caller.
    */
   public static ServiceDispatcher sInstance;
   public static ServiceDispatcher secondaryInstance;
   public static final Object LOCK = new Object();
   public static final LogErrorSink LOG_ERROR_SINK = new LogErrorSink();

   // Selects which role this instance plays and how target is interpreted.
   public final int kind;

   /**
    * Its runtime type depends on the constructor used; casts elsewhere are unchecked, so calling a
    * method meant for another kind throws ClassCastException.
    */
   public final Object target;

   /**
    * Kinds 16, 24 and 27 get a new map, buffer or list; every other kind gets a latch.
    */
   public ServiceDispatcher(int kind) {
      this.kind = kind;
      switch(kind) {
      case 16:
         // The third argument true keeps entries in access order, so reading an entry moves it to
         // the end.
         this.target = new LinkedHashMap(0, 0.75F, true);
         return;
      case 24:
         // Eight bytes hold exactly one long, which is all updateDigest writes here.
         this.target = ByteBuffer.allocate(8);
         return;
      case 27:
         this.target = new CopyOnWriteArrayList();
         return;
      default:
         // A latch of count one opens on the first call to onFailure, onSuccess or onFailureLatch;
         // later calls change nothing.
         this.target = new CountDownLatch(1);
         return;
      }
   }

   public ServiceDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 0 wraps the process-wide SettingsFetcher, creating it only when it does not exist yet;
    * this check takes no lock itself, so creation is serialized only when reached through
    * getInstance.
    */
   public ServiceDispatcher(Context context) {
      this.kind = 0;
      if(SettingsFetcher.instance == null) {
         SettingsFetcher.instance = new SettingsFetcher(context);
      }

      this.target = SettingsFetcher.instance;
      TaggedDelegate.getInstance(context);
   }

   /**
    * Kind 1 builds a signals component on the given executor and keeps only the snapshot its
    * provider returns, which the signal and touch methods read.
    */
   public ServiceDispatcher(Context context, ListeningExecutorService pool, SignalsConfig config) {
      this.kind = 1;
      Objects.requireNonNull(context);
      Objects.requireNonNull(pool);
      SignalsComponent component = new SignalsComponent(pool, context, config);
      SignalsSnapshot snapshot = (SignalsSnapshot)((Provider2)component.snapshotProvider).get();
      this.target = snapshot;
   }

   public ServiceDispatcher(WorkDatabase database) {
      this.kind = 15;
      Objects.requireNonNull(database);
      this.target = database;
   }

   public ServiceDispatcher(SupportSQLiteOpenHelper helper) {
      this.kind = 22;
      Objects.requireNonNull(helper);
      this.target = helper;
   }

   public ServiceDispatcher(TaggedDelegate delegate) {
      this.kind = 19;
      TaggedTarget taggedTarget = (TaggedTarget)delegate.target;
      this.target = taggedTarget;
   }

   public ServiceDispatcher(CallbackContext callbackContext) {
      this.kind = 5;
      Preconditions.checkNotNull(callbackContext);
      this.target = callbackContext;
   }

   /**
    * Kind 18 turns each JSON object in the array into a PricingPhaseItem; a null array gives an
    * empty list and non-object entries are skipped, so the list can be shorter than the array.
    */
   public ServiceDispatcher(JSONArray array) {
      this.kind = 18;
      ArrayList entries = new ArrayList();
      if(array != null) {
         for(int i = 0; i < array.length(); ++i) {
            JSONObject object = array.optJSONObject(i);
            if(object != null) {
               PricingPhaseItem entry = new PricingPhaseItem(object);
               entries.add(entry);
            }
         }
      }

      this.target = entries;
   }

   private final void stubA() {}

   private final void stubB() {}

   /**
    * Synchronizing on the class makes the null check and creation one step, so concurrent callers
    * share one instance.
    */
   public static final ServiceDispatcher getInstance(Context context) {
      synchronized(ServiceDispatcher.class) {
         if(sInstance == null) {
            sInstance = new ServiceDispatcher(context);
         }

         ServiceDispatcher instance = sInstance;
         return instance;
      }
   }

   /**
    * Takes the same class lock as getInstance; the cast means only kind 0 instances can call it.
    */
   private final void clearGpidKeys() {
      synchronized(ServiceDispatcher.class) {
         SettingsFetcher fetcher = (SettingsFetcher)this.target;
         fetcher.removeKey("vendor_scoped_gpid_v2_id");
         fetcher.removeKey("vendor_scoped_gpid_v2_creation_time");
      }
   }

   /**
    * Writes a timestamped line to standard error naming the log site of the failed entry; if the
    * site is not set yet, nothing is printed and ErrorReporter.fail is called instead.
    */
   public static void logError(String message, LogEntry entry) {
      StringBuilder builder = new StringBuilder();
      // The entry holds nanoseconds, so dividing by one million gives the milliseconds Date
      // expects: 2,500,000,000 ns becomes 2,500 ms.
      Date date = new Date(entry.timestampNanos / 1000000L);
      builder.append((new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSZ")).format(date));
      builder.append(": logging error [");
      LogSite site = entry.logSite;
      if(site != null) {
         ObjectsHelper.appendLogSite(1, site, builder);
         StringBuilder line = builder.append("]: ").append(message);
         System.err.println(line);
         System.err.flush();
      } else {
         ErrorReporter.fail("cannot request log site information prior to postProcess()");
      }
   }

   private final void stubX() {}

   private final void stubY() {}

   private final void stubZ() {}

   /**
    * Kind 0 clears the stored keys. Every other kind expects a SignalsSnapshot target. The
    * initFuture check under the collector lock means collection starts once, and later calls do
    * nothing.
    */
   public final void prepare() {
      switch(this.kind) {
      case 0:
         this.clearGpidKeys();
         return;
      default:
         // The lock is held while every source starts, so a second caller blocks until initFuture
         // is set and then skips the block.
         SignalSession collector = ((SignalsSnapshot)this.target).sessionInfo;
         synchronized(collector) {
            if(collector.initFuture == null) {
               Set sources = (Set)collector.sources.get();
               ArrayList pending = new ArrayList(sources.size());
               for(SignalSource source : (Set<SignalSource>)sources) {
                  pending.add(source.collect());
               }

               EventRecorder recorder = (EventRecorder)collector.recorderProvider.get();
               // allAsList fails as soon as any source fails and otherwise completes when all do;
               // an empty source set completes at once.
               ListenableFuture combined = Futures.allAsList(ImmutableList.copyOf(pending));
               ExecutorService executor = collector.executor;
               // Mapping the combined list to a constant null makes initFuture a completion signal
               // that carries no data.
               ListenableFuture future = Futures.transform(combined, Functions.constant(null), executor);
               recorder.trackFuture(2, future);
               collector.initFuture = future;
               // Late sources start only after initFuture is stored, and their futures are
               // dropped, so nothing waits on them.
               for(SignalSource source : (Set<SignalSource>)collector.lateSources.get()) {
                  source.collect();
               }

               if(collector.initFuture == null) {
                  throw null;
               }
            }
         }
         return;
      }
   }

   /**
    * Opens the latch so a waiting thread resumes; onSuccess and onFailureLatch do the same, so
    * success and failure are not told apart here.
    */
   @Override
   public final void onFailure(Exception exception) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final void onResult(Object result) {
      Map results = (Map)result;
      RequestHost host = (RequestHost)this.target;
      // Keys and values come from the same map in its iteration order, so states[i] lines up with
      // keys[i].
      String[] keys = (String[])results.keySet().toArray(new String[0]);
      ArrayList values = new ArrayList(results.values());
      int[] states = new int[values.size()];
      int index = 0;

      int size;
      while(true) {
         size = values.size();
         if(index >= size) {
            break;
         }

         // A null value would throw on unboxing; true becomes 0 and false becomes -1, so {a=true,
         // b=false} gives states [0, -1].
         boolean granted = ((Boolean)values.get(index)).booleanValue();
         byte state;
         if(granted) {
            state = 0;
         } else {
            state = -1;
         }

         states[index] = state;
         ++index;
      }

      // Takes the oldest pending request off the queue and looks up its key in the registry; with
      // an empty queue nothing more happens.
      LaunchRequest request = (LaunchRequest)host.pendingRequests.pollFirst();
      if(request != null) {
         String key = request.key;
         host.registry.lookup(key);
         return;
      }
   }

   /**
    * Waits for prepare's future, runs a SnapshotTask and returns its string within a timeout;
    * expected failures become fixed string results, while any other throwable is recorded and
    * rethrown.
    */
   public final String collectSignals(Context context) {
      SignalsSnapshot snapshot = (SignalsSnapshot)this.target;
      UsageTimer timer = snapshot.timer;
      EventRecorder recorder = snapshot.recorder;
      long lastFetchTime = snapshot.lastFetchTime;
      boolean cacheEnabled = snapshot.cacheEnabled;
      // A recent fetch allows a shorter wait and a cached fallback on timeout.
      boolean useCache = false;
      // Example: with caching on, a window of 60000 ms and a last fetch 45000 ms ago, 45000 <=
      // 60000, so the short timeout and the cached fallback apply.
      if(cacheEnabled && System.currentTimeMillis() - lastFetchTime <= snapshot.cacheWindowMs) {
         useCache = true;
      }

      EventTimer eventTimer = recorder.startTimer(3);
      String result;
      try {
         eventTimer.start();
         SignalSession collector = snapshot.sessionInfo;
         ListenableFuture initFuture;
         synchronized(collector) {
            initFuture = collector.initFuture;
            // If prepare has not run, throw null raises a NullPointerException, which the
            // Throwable catch records and rethrows.
            if(initFuture == null) {
               throw null;
            }
         }

         // The direct executor runs the task on whichever thread completes initFuture; only the
         // get is bounded, by the timeout chosen above.
         result = (String)Futures.transformAsync(initFuture, new SnapshotTask(15, snapshot, context), MoreExecutors.directExecutor()).get(useCache ? snapshot.shortTimeoutMs : snapshot.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException timeout) {
         if(useCache) {
            result = ((SignalCache)snapshot.cacheProvider.get()).lookup(lastFetchTime);
         } else {
            // With no usable cache, a timeout is recorded as an event and returned as the string
            // 17.
            recorder.recordEvent(56);
            result = Integer.toString(17);
         }
      } catch (ExecutionException failure) {
         // The task's own exception is recorded when present, and the caller gets the string 3.
         Throwable cause = failure.getCause();
         eventTimer.recordError(cause != null ? cause : failure);
         result = Integer.toString(3);
      } catch (InterruptedException interrupted) {
         // Restoring the interrupt flag lets callers further up still see the interruption; the
         // result is an empty string.
         Thread.currentThread().interrupt();
         eventTimer.recordError(interrupted);
         result = "";
      } catch (Throwable error) {
         eventTimer.recordError(error);
         throw rethrowUnchecked(error);
      } finally {
         // Both timers end on every exit path, including rethrown errors.
         eventTimer.stop();
         timer.release();
      }

      return result;
   }

   /**
    * Same flow as collectSignals, but it runs a ViewSignalTask for the given view and request id,
    * always with the full timeout and no cached fallback.
    */
   public final String collectViewSignals(Context context, String requestId, View view) {
      SignalsSnapshot snapshot = (SignalsSnapshot)this.target;
      UsageTimer timer = snapshot.timer;
      EventRecorder recorder = snapshot.recorder;
      EventTimer eventTimer = recorder.startTimer(5);

      String result;
      try {
         eventTimer.start();
         SignalSession collector = snapshot.sessionInfo;
         ListenableFuture initFuture;
         synchronized(collector) {
            initFuture = collector.initFuture;
            if(initFuture == null) {
               throw null;
            }
         }

         ViewSignalTask task = new ViewSignalTask(8, snapshot, context, view, requestId);
         result = (String)Futures.transformAsync(initFuture, task, MoreExecutors.directExecutor()).get(snapshot.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException timeout) {
         recorder.recordEvent(58);
         result = Integer.toString(17);
      } catch (ExecutionException failure) {
         Throwable cause = failure.getCause();
         eventTimer.recordError(cause != null ? cause : failure);
         result = Integer.toString(3);
      } catch (InterruptedException interrupted) {
         Thread.currentThread().interrupt();
         eventTimer.recordError(interrupted);
         result = "";
      } catch (Throwable error) {
         eventTimer.recordError(error);
         throw rethrowUnchecked(error);
      } finally {
         eventTimer.stop();
         timer.release();
      }

      return result;
   }

   /**
    * Forwards the touch to the tracker's handler; when the reference yields null, the touch is
    * dropped and only an event is recorded.
    */
   public final void recordTouch(MotionEvent event) {
      TouchTracker tracker = ((SignalsSnapshot)this.target).trackInfo;
      TouchHandler handler = (TouchHandler)tracker.handlerRef.get();
      if(handler == null) {
         tracker.recorder.recordEvent(54);
      } else {
         handler.onTouch(event);
      }
   }

   /**
    * Builds a banner request with empty extras and returns the future from its result provider; a
    * NullPointerException while building becomes a failed future, so callers see it through the
    * future rather than as a throw.
    */
   @Override
   public final ListenableFuture produce() {
      AdRequester requester = (AdRequester)this.target;
      try {
         return (ListenableFuture)requester.buildRequest(requester.requestParams, null, "BANNER", null, null, new Bundle()).resultProvider.get();
      } catch (NullPointerException exception) {
         return Futures.immediateFailedFuture(exception);
      }
   }

   /**
    * Writes the payload after the service's interface token and sends it as transaction 1, then
    * completes the task with a null result; a RemoteException propagates and leaves the task
    * unset.
    */
   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      TaskCompletion taskCompletion = (TaskCompletion)completion;
      BaseBinderProxy proxy = (ReportingProxy)((RemoteClient)client).getService();
      ParcelablePayload payload = (ParcelablePayload)this.target;
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      int flag = ParcelHelper.flag;
      // The leading 1 marks that a non-null Parcelable follows, so the receiver reads the payload
      // after it.
      parcel.writeInt(1);
      payload.writeToParcel(parcel, 0);

      try {
         // Flag 1 is IBinder.FLAG_ONEWAY, so no reply Parcel is needed; the request Parcel is
         // recycled even if transact throws.
         proxy.remote.transact(1, parcel, (Parcel)null, 1);
      } finally {
         parcel.recycle();
      }

      taskCompletion.setResult(null);
   }

   @Override
   public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      return false;
   }

   @Override
   public final void reset() {
      int currentKind = this.kind;
   }

   /**
    * Top edge including the decoration inset and top margin: top 100, inset 8, margin 4 gives 88.
    */
   @Override
   public final int getVerticalOffset(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      int top = view.getTop();
      int insetTop = ((ItemLayoutParams)view.getLayoutParams()).decorInsets.top;
      int margin = params.topMargin;
      return top - insetTop - margin;
   }

   @Override
   public final void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
      Long number = (Long)value;
      digest.update(keyBytes);
      // The buffer is shared by all calls on this instance, so the lock keeps one call's position
      // reset, write and array read from mixing with another's.
      synchronized(((ByteBuffer)this.target)) {
         ((Buffer)(ByteBuffer)this.target).position(0);
         // ByteBuffer is big-endian by default, so 258L contributes bytes 00 00 00 00 00 00 01 02.
         byte[] bytes = ((ByteBuffer)this.target).putLong(number.longValue()).array();
         digest.update(bytes);
      }
   }

   /**
    * Reads an unsigned big-endian 16-bit value: bytes 0x12 then 0x34 give 0x1234; the high byte
    * must be read first.
    */
   @Override
   public final int readShort2() {
      int high = this.readByte() << 8;
      return this.readByte() | high;
   }

   /**
    * Closes the drawer with animation when it is open and its lock mode is not 2,
    * DrawerLayout.LOCK_MODE_LOCKED_OPEN; true tells the caller the action was handled.
    */
   @Override
   public final boolean onViewAction(View view) {
      DrawerLayout drawer = (DrawerLayout)this.target;
      if(drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
         drawer.closeDrawer(view, true);
         return true;
      } else {
         return false;
      }
   }

   /** As a MessageDialog's OK action (kind 4: AppEventsActivity's "delete all"). */
   @Override
   public final void handleAction() {
      launchPaywall();
   }

   @Override
   public final void launchPaywall() {
      int currentKind = this.kind;
      Object owner = this.target;
      Intent intent;
      List items;
      String eventKey;
      switch(currentKind) {
      case 4:
         // The first event's package name is read before the list is cleared; an empty list throws
         // IndexOutOfBoundsException here.
         AppEventsAdapter adapter = ((AppEventsActivity)owner).presenter;
         items = adapter.events;
         eventKey = ((AppEvent)items.get(0)).packageName;
         items.clear();
         adapter.refresh();
         // The captured name goes to a TaskRunnable on the database executor, after the in-memory
         // list and view are already emptied.
         DBManager.executor.execute(new TaskRunnable(4, adapter, eventKey));
         adapter.clickListener.updateEmptyState();
         return;
      case 6:
         CamActivity camActivity = (CamActivity)owner;
         // The switch is unchecked first, then a purchase screen is chosen from the stored
         // paywall_a_b_c value.
         camActivity.binding.switchCameraActiveWhitelist.setChecked(false);
         Context camContext = camActivity.getApplicationContext();
         SharedPreferences camPreferences = camContext.getSharedPreferences("gsdmqUfRe2", 0);
         // A missing value reads as a, so a or any value other than b or c opens
         // PurchaseActivity3; b opens PurchaseActivityNoTrial and c opens
         // PurchaseActivityToggleTrial.
         if(camPreferences.getString("paywall_a_b_c", "a").equals("a")) {
            intent = new Intent(camContext, PurchaseActivity3.class);
         } else if(camPreferences.getString("paywall_a_b_c", "a").equals("b")) {
            intent = new Intent(camContext, PurchaseActivityNoTrial.class);
         } else if(camPreferences.getString("paywall_a_b_c", "a").equals("c")) {
            intent = new Intent(camContext, PurchaseActivityToggleTrial.class);
         } else {
            intent = new Intent(camContext, PurchaseActivity3.class);
         }

         camActivity.startActivity(intent);
         return;
      case 7:
         ClipboardActivity clipboardActivity = (ClipboardActivity)owner;
         clipboardActivity.binding.whitelistSwitch.setChecked(false);
         Context clipboardContext = clipboardActivity.getApplicationContext();
         SharedPreferences clipboardPreferences = clipboardContext.getSharedPreferences("gsdmqUfRe2", 0);
         if(clipboardPreferences.getString("paywall_a_b_c", "a").equals("a")) {
            intent = new Intent(clipboardContext, PurchaseActivity3.class);
         } else if(clipboardPreferences.getString("paywall_a_b_c", "a").equals("b")) {
            intent = new Intent(clipboardContext, PurchaseActivityNoTrial.class);
         } else if(clipboardPreferences.getString("paywall_a_b_c", "a").equals("c")) {
            intent = new Intent(clipboardContext, PurchaseActivityToggleTrial.class);
         } else {
            intent = new Intent(clipboardContext, PurchaseActivity3.class);
         }

         clipboardActivity.startActivity(intent);
         return;
      case 13:
         Activity activity = ((FirewallLogAdapter)owner).activity;
         SharedPreferences preferences = activity.getSharedPreferences("gsdmqUfRe2", 0);
         if(preferences.getString("paywall_a_b_c", "a").equals("a")) {
            intent = new Intent(activity, PurchaseActivity3.class);
         } else if(preferences.getString("paywall_a_b_c", "a").equals("b")) {
            intent = new Intent(activity, PurchaseActivityNoTrial.class);
         } else if(preferences.getString("paywall_a_b_c", "a").equals("c")) {
            intent = new Intent(activity, PurchaseActivityToggleTrial.class);
         } else {
            intent = new Intent(activity, PurchaseActivity3.class);
         }

         activity.startActivity(intent);
         return;
      default:
         // Every other kind expects a ShowDialogActivity, which finishes whether or not a consent
         // screen was launched.
         ShowDialogActivity dialogActivity = (ShowDialogActivity)owner;
         Intent vpnIntent = VpnService.prepare(dialogActivity);
         // prepare gives null once the app is the approved VPN: there is no consent screen to show.
         if(vpnIntent != null) {
            dialogActivity.settingsLauncher.launch(vpnIntent, null);
         }
         dialogActivity.finish();
         return;
      }
   }

   /**
    * Calls disableMockProvider on the service's location blocker; unbindService calls
    * enableMockProvider, passing the service as callback.
    */
   @Override
   public final void stopService() {
      ((FakeLocationService)this.target).locationBlocker.disableMockProvider();
   }

   /**
    * Copies the source's seven option fields into a new BuiltOptions in constructor order.
    */
   @Override
   public final Object buildOptions() {
      OptionsSource source = (OptionsSource)this.target;
      OptionValue primary = source.primary;
      OptionValue secondary = source.secondary;
      OptionValue tertiary = source.tertiary;
      OptionValue quaternary = source.quaternary;
      RangeValue startValue = source.startValue;
      RangeValue endValue = source.endValue;
      OptionExtra extra = source.extra;
      return new BuiltOptions(primary, secondary, tertiary, quaternary, startValue, endValue, extra);
   }

   @Override
   public final void onSuccess(Object result) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final void unbindService() {
      FakeLocationService service = (FakeLocationService)this.target;
      service.locationBlocker.enableMockProvider((MockLocationCallback)service);
   }

   @Override
   public final void onFailureLatch() {
      ((CountDownLatch)this.target).countDown();
   }

   /**
    * Returns the layout's top padding; with getRemaining it bounds the content area.
    */
   @Override
   public final int getAvailableBytes() {
      return ((RecyclerView.LayoutManager)this.target).getPaddingTop();
   }

   /**
    * Opens the helper's writable database only when the requested name matches the configured one
    * by last path segment; a helper with no name stands for an in-memory database.
    */
   @Override
   public final DatabaseConnection openDatabase(String name) {
      // getClass() throws NullPointerException for a null name before any other work.
      name.getClass();
      SupportSQLiteOpenHelper helper = (SupportSQLiteOpenHelper)this.target;
      String databaseName = helper.getDatabaseName();
      if(databaseName == null) {
         // An unnamed helper accepts only :memory:; any other name goes to ErrorReporter.fail and,
         // if that returns, null.
         if(!name.equals(":memory:")) {
            ErrorReporter.fail(TextJoiner.concat("This driver is configured to open an in-memory database but a file-based named \'", name, "\' was requested."));
            return null;
         }
      } else if(!databaseName.equals(name)) {
         // Different paths can still match: configured dir/work.db and requested work.db both
         // reduce to work.db and are accepted.
         int slash = databaseName.lastIndexOf('/', databaseName.length() - 1);
         if(slash != -1) {
            databaseName = databaseName.substring(slash + 1, databaseName.length());
         }

         String requestedName;
         int requestedSlash = name.lastIndexOf('/', name.length() - 1);
         if(requestedSlash == -1) {
            requestedName = name;
         } else {
            requestedName = name.substring(requestedSlash + 1, name.length());
         }

         if(!databaseName.equals(requestedName)) {
            String configuredName = helper.getDatabaseName();
            StringBuilder message = (new StringBuilder()).append("This driver is configured to open a database named \'").append(configuredName).append("\' but \'").append(name).append("\' was requested.");
            throw new IllegalArgumentException(message.toString());
         }
      }

      return new HelperConnection(helper.getWritableDatabase());
   }

   /**
    * Bottom limit of the content area: height 800 minus bottom padding 16 gives 784.
    */
   @Override
   public final int getRemaining() {
      RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager)this.target;
      int height = layout.getHeight();
      int bottomPadding = layout.getPaddingBottom();
      return height - bottomPadding;
   }

   /**
    * Returns one byte as 0 to 255; end of stream throws EndOfInputException, and checked
    * IOExceptions escape unchecked through rethrowUnchecked.
    */
   @Override
   public final short readByte() {
      try {
         int value = ((InputStream)this.target).read();
         if(value == -1) {
            throw new EndOfInputException();
         }

         return (short)value;
      } catch (Throwable error) {
         throw rethrowUnchecked(error);
      }
   }

   /**
    * When no overflow menu is showing, each menu provider is asked to prepare again; the close is
    * then passed to the ModalHolder callback if one is set.
    */
   @Override
   public final void onMenuClosed(MenuBuilder menu) {
      MenuToolbar toolbar = (MenuToolbar)this.target;
      OverflowMenuController controller = toolbar.s.L;
      if(controller == null || !controller.isOverflowShowing()) {
         for(MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>)toolbar.b0.menuProviders) {
            entry.provider.onPrepare();
         }
      }

      ModalHolder callback = toolbar.j0;
      if(callback != null) {
         callback.onMenuClosed(menu);
      }
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      InsetsAppBar appBar = (InsetsAppBar)this.target;
      WindowInsetsCompat applied;
      // Insets are kept only when the app bar fits system windows; otherwise the stored value
      // becomes null.
      if(appBar.getFitsSystemWindows()) {
         applied = insets;
      } else {
         applied = null;
      }

      // Layout and draw flags change only when the stored insets change, so repeated identical
      // insets cause no relayout.
      if(!Objects.equals(appBar.y, applied)) {
         appBar.y = applied;
         boolean hasInsetDrawable;
         // Drawing is turned on only when P is set and the top inset is positive.
         if(appBar.P != null && appBar.getTopInset() > 0) {
            hasInsetDrawable = true;
         } else {
            hasInsetDrawable = false;
         }

         appBar.setWillNotDraw(!hasInsetDrawable);
         appBar.requestLayout();
      }

      // The insets are returned unconsumed, so children still receive them.
      return insets;
   }

   /**
    * Skips up to count bytes and returns how many were skipped; a negative count skips nothing.
    */
   @Override
   public final long skip(long count) {
      try {
         InputStream stream = (InputStream)this.target;
         if(count < 0L) {
            return 0L;
         }

         long remaining;
         long skipped;
         // Example: count 10 with 3 bytes left, where skip returns 0 each time: three single-byte
         // reads succeed, the fourth hits the end, remaining is 7 and 3 is returned.
         for(remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if(skipped <= 0L) {
               // skip() made no progress: fall back to reading one byte, stopping at end of stream.
               if(stream.read() == -1) {
                  break;
               }

               skipped = 1L;
            }
         }

         return count - remaining;
      } catch (Throwable error) {
         throw rethrowUnchecked(error);
      }
   }

   /**
    * Reads into buffer from offset 0 until length bytes are in or the stream ends, and returns the
    * count.
    */
   @Override
   public final int readFully(int length, byte[] buffer) {
      try {
         int total = 0;
         int lastRead = 0;
         for(; total < length; total += lastRead) {
            lastRead = ((InputStream)this.target).read(buffer, total, length - total);
            if(lastRead == -1) {
               break;
            }
         }

         // Only an end of stream with nothing read throws: with length 10 and 4 bytes left it
         // returns 4, and the next call throws EndOfInputException. A length of 0 returns 0.
         if(total == 0 && lastRead == -1) {
            throw new EndOfInputException();
         }

         return total;
      } catch (Throwable error) {
         throw rethrowUnchecked(error);
      }
   }

   @Override
   public final View getChildAt(int index) {
      return ((RecyclerView.LayoutManager)this.target).getChildAt(index);
   }

   /**
    * Bottom edge including the decoration inset and bottom margin: bottom 300, inset 8, margin 4
    * gives 312.
    */
   @Override
   public final int getVerticalBottom(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      int bottom = view.getBottom();
      int insetBottom = ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom;
      int margin = params.bottomMargin;
      return bottom + insetBottom + margin;
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception pass without a throws clause; the
      // RuntimeException return is never reached and only lets callers write throw.
      throw (T)thrown;
   }
}
