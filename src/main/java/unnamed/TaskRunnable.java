/*
 * Packs many unrelated deferred jobs into one Runnable. kind picks a branch of run(), and that
 * branch casts target and argument to the types it needs, so a mismatched pair fails only when the
 * job runs. The jobs cover future completion, billing flows, work cancellation, crash reporting,
 * firewall and DNS bookkeeping for the local VPN service, and screen updates. Branches that do
 * network or database work hand their screen results back through runOnUiThread or a Handler post.
 * Kinds 0 to 28 have their own cases, and every other kind notifies a dispatcher's listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.models.Packet;
import quavotro.antispy.models.ResourceRecord;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.DomainInfoActivity;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and stays fixed for the life of the object.
     */
    public final int kind;
    /**
     * The receiver of the job. Its runtime type must match what the chosen branch casts it to.
     */
    public final Object target;
    /**
     * The input to the job. The two-argument constructor leaves it null.
     */
    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public TaskRunnable(int i, Object obj) {
        this(i, obj, null);
    }

    /**
     * Fixes kind 16, so run() reports the exception as a non-fatal error through the event's crash
     * controller.
     */
    public TaskRunnable(ExceptionEvent event, Exception exception) {
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.target = event;
        this.argument = exception;
    }

    /**
     * Fixes kind 18, which applies update only if it is still in pending when the job runs.
     */
    public TaskRunnable(ArrayList pending, ViewUpdate update, ViewAttachment attachment) {
        this.kind = 18;
        this.target = pending;
        this.argument = update;
    }

    /**
     * Fixes kind 0, which carries source's outcome into future once source is done.
     */
    public TaskRunnable(PendingFuture future, ListenableFuture source, int i) {
        this.kind = 0;
        this.target = future;
        this.argument = source;
    }

    /**
     * Kind 11 stores the holder the first time and hands it to the callback that was waiting for
     * it. A later call finds result no longer UNSET and only reports the error. The callback is
     * swapped out and result is set under the slot's monitor, but delivery happens after the lock
     * is released.
     */
    private final void setValueOnce() {
        ProviderSlot slot = (ProviderSlot)this.target;
        ResultHolder holder = (ResultHolder)this.argument;

        if (slot.result == ProviderSlot.UNSET) {
            DeferredCallback callback;
            synchronized (slot) {
                callback = slot.pendingCallback;
                slot.pendingCallback = null;
                slot.result = holder;
            }

            callback.deliver(holder);
            return;
        }
        ErrorLogger.report("provide() can be called only once.");
    }

    /**
     * Kind 12 works in two phases. Before the collector has a collected list, it queues the holder
     * itself in pending. Once collected exists, it adds the holder's value instead. Both paths
     * hold the collector's monitor, so each call sees one phase or the other.
     */
    private final void addToList() {
        ResultCollector collector = (ResultCollector)this.target;
        ResultHolder holder = (ResultHolder)this.argument;

        synchronized (collector) {
            if (collector.collected == null) {
                collector.pending.add(holder);
                return;
            }
            collector.collected.add(holder.get());
        }
    }

    /**
     * Kind 13 logs a personalization assignment for the paywall_a_b_c key, at most once for each
     * new choiceId. It returns without logging when the config source is absent, either JSON
     * object is empty, the key has no assignment, or choiceId is empty.
     */
    private final void logPersonalizationAssignment() {
        PersonalizationPayload payload = (PersonalizationPayload)this.argument;
        ArmState armState = (ArmState)this.target;

        ConfigSource configSource = (ConfigSource)((ResultHolder)armState.configHolder).get();

        if (configSource != null) {
            JSONObject assignments = payload.assignments;

            if (assignments.length() >= 1) {
                JSONObject arms = payload.arms;

                if (arms.length() >= 1) {
                    JSONObject assignment = assignments.optJSONObject("paywall_a_b_c");

                    if (assignment != null) {
                        String choiceId = assignment.optString("choiceId");

                        if (!choiceId.isEmpty()) {
                            // armValues remembers the last choiceId logged for the key. The check
                            // and the put happen under one lock, so two concurrent runs with the
                            // same choiceId log it only once. For example, if c1 is stored and the
                            // payload brings c1, it returns; if the payload brings c2, it stores
                            // c2 and logs.
                            synchronized ((Map)armState.armValues) {
                                Object previousChoice = ((Map)armState.armValues).get("paywall_a_b_c");

                                if (!choiceId.equals(previousChoice)) {
                                    ((Map)armState.armValues).put("paywall_a_b_c", choiceId);
                                }
                                else
                                {
                                    return;
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", "paywall_a_b_c");
                            bundle.putString("arm_value", arms.optString("paywall_a_b_c"));
                            bundle.putString("personalization_id", assignment.optString("personalizationId"));
                            // armIndex defaults to -1 when the assignment lacks it.
                            bundle.putInt("arm_index", assignment.optInt("armIndex", -1));
                            bundle.putString("group", assignment.optString("group"));

                            ConfigSourceImpl eventLogger = (ConfigSourceImpl)configSource;
                            eventLogger.logEvent("fp", "personalization_assignment", bundle);

                            // A second, separate event carries only the choiceId under _fpid.
                            bundle = new Bundle();
                            bundle.putString("_fpid", choiceId);
                            eventLogger.logEvent("fp", "_fpc", bundle);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 runs after source finishes. A cancelled source clears pendingDelegate, then
            // cancels future without interrupting it. Otherwise the value is fetched without
            // interruption, and any failure goes to future.fail; an ExecutionException is
            // unwrapped to its cause first.
            case 0: {
                PendingFuture future = (PendingFuture)this.target;
                ListenableFuture source = (ListenableFuture)this.argument;
                try {

                    if (source.isCancelled())
                    {
                        future.pendingDelegate = null;
                        future.cancel(false);
                    }
                    else
                    {
                        try {
                            // The fetched value is dropped; this call only brings out a failure.
                            com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(source);
                        } catch (ExecutionException executionException) {
                            future.fail(executionException.getCause());
                        } catch (Throwable throwable) {
                            future.fail(throwable);
                        }
                    }
                } finally {
                    // Runs on every path, including after the cancel or fail above.
                    future.complete(null);
                }
                break;
            }
            case 1: {
                PendingFuture future = (PendingFuture)this.target;
                FutureResult result = (FutureResult)this.argument;
                future.complete(result);
                break;
            }
            // Kind 2 runs the wrapped task and releases the guard in finally. A task that throws
            // still releases it before the exception propagates.
            case 2: {
                GuardedTask guardedTask = (GuardedTask)this.target;
                Runnable runnable = (Runnable)this.argument;
                try {
                    runnable.run();
                } finally {
                    guardedTask.release();
                }
                break;
            }
            // Kind 3 draws the inspected app's icon into a square bitmap about three quarters of
            // the toolbar height and sets it as the action bar icon. Any failure, such as an
            // unknown package or a zero-height toolbar that makes createBitmap throw, leaves the
            // icon unchanged.
            case 3: {
                AppEventsActivity activity = (AppEventsActivity)this.target;
                ActionBar actionBarHelper = ((ActionBarHelper)this.argument).actionBar;
                int defaultFlag = AppEventsActivity.DEFAULT_FLAG;

                Bitmap iconBitmap = null;
                try {
                    int size = activity.binding.toolbar.getHeight();
                    int height = activity.binding.toolbar.getHeight();
                    // Uses integer division. Height 56 gives 56 - 14 = 42 pixels, and height 3
                    // gives 3 - 0 = 3.
                    size = size - (height / 4);

                    Resources resources = activity.getResources();

                    PackageManager packageManager = activity.getPackageManager();

                    Drawable icon = packageManager.getApplicationIcon(activity.packageName);

                    iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(iconBitmap);

                    // The bounds are taken from the canvas, so the drawable fills the whole
                    // bitmap.
                    size = canvas.getWidth();

                    height = canvas.getHeight();

                    icon.setBounds(0, 0, size, height);

                    icon.draw(canvas);

                    actionBarHelper.setIcon(new BitmapDrawable(resources, iconBitmap));
                } catch (Exception e) {

                }

                break;
            }
            // Kind 4 runs a WorkSpecQuery keyed by eventKey against the camera, microphone or
            // location event database, chosen by the adapter's event type. Each event type pairs
            // with its own query kind. Any other event type does nothing.
            case 4: {
                AppEventsAdapter adapter = (AppEventsAdapter)this.target;
                String eventKey = (String)this.argument;

                Activity activity = adapter.activity;
                DBManager dbManager = adapter.dbManager;
                Objects.requireNonNull(adapter.pool);
                String eventType = adapter.eventType;

                if ("extra_event_camera".equals(eventType)) {
                    dbManager.getClass();
                    WorkSpecQuery query = new WorkSpecQuery(eventKey, 1);

                    ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getCameraEventDao().database, false, true, query);
                } else if ("extra_event_microphone".equals(eventType)) {
                    dbManager.getClass();
                    WorkSpecQuery query = new WorkSpecQuery(eventKey, 16);

                    ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getMicrophoneEventDao().primary, false, true, query);
                } else if ("extra_event_location".equals(eventType)) {
                    dbManager.getClass();
                    WorkSpecQuery query = new WorkSpecQuery(eventKey, 14);

                    ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getLocationEventDao().primary, false, true, query);
                }
                break;
            }
            // Kind 5 launches a purchase flow for one product. If the builder holds no details,
            // the error is reported and nothing launches. The flow carries the product in a
            // one-element list, with update params set to replacement mode 0 and replacement
            // enabled. resumeConnection runs only after a launch.
            case 5: {
                BillingManager billingManager = (BillingManager)this.target;
                ProductDetails productDetails = (ProductDetails)this.argument;

                int defaultCode = BillingManager.DEFAULT_CODE;

                ProductBuilder productBuilder = new ProductBuilder();

                productBuilder.setDetails(productDetails);

                if (productBuilder.details != null) {
                    ParamsList paramsList = ParamsLists.of(new DetailsParams(productBuilder));

                    AppListLoader flowBuilder = new AppListLoader(1);

                    UpdateParams updateParams = new UpdateParams();

                    updateParams.replacementMode = 0;

                    updateParams.replacementEnabled = true;

                    flowBuilder.productParams = updateParams;
                    flowBuilder.productList = new ArrayList<>(paramsList);

                    ProductParams flowParams = flowBuilder.build();

                    billingManager.billingClient.launchBillingFlow(billingManager.activity, flowParams);
                    billingManager.resumeConnection();
                }
                else
                {
                    ErrorReporter.reportError("ProductDetails is required for constructing ProductDetailsParams.");
                }
                break;
            }
            // Kind 6 forwards the purchase list unchanged to the billing listener.
            case 6: {
                BillingManager billingManager = (BillingManager)this.target;
                List purchases = (List)this.argument;
                billingManager.listener.notifyPurchases(purchases);
                break;
            }
            // Kind 7 consumes the purchase named by the token asynchronously, and a
            // ConsumeListener bound to this manager receives the outcome. A null token is reported
            // and nothing is sent.
            case 7: {
                BillingManager billingManager = (BillingManager)this.target;
                String purchaseToken = (String)this.argument;

                int defaultCode = BillingManager.DEFAULT_CODE;

                if (purchaseToken != null) {
                    TokenHolder tokenHolder = new TokenHolder(3);

                    tokenHolder.purchaseToken = purchaseToken;

                    ConsumeListener consumeListener = new ConsumeListener(billingManager, 2);

                    billingManager.billingClient.consumeAsync(tokenHolder, consumeListener);
                    billingManager.resumeConnection();

                }
                else
                {
                    ErrorReporter.reportError("Purchase token must be set");
                }

                break;
            }
            // Kind 8 reads a list of work spec ids through ListMapper and cancels each one through
            // the store. An empty list cancels nothing.
            case 8: {
                WorkDatabase workDatabase = (WorkDatabase)this.target;
                WorkSpecStore workSpecStore = (WorkSpecStore)this.argument;

                ListMapper listMapper = new ListMapper(2);

                List<String> workSpecIds = (List<String>)ViewAnimations.runQuery(workDatabase, true, false, listMapper);

                for (String workSpecId : workSpecIds) {
                    workSpecStore.cancel(workSpecId);
                }
                break;
            }
            // Kind 9 cancels one work spec, using the UUID's standard string form as its id.
            case 9: {
                WorkSpecStore workSpecStore = (WorkSpecStore)this.target;
                UUID id = (UUID)this.argument;
                String workSpecId = id.toString();
                workSpecStore.cancel(workSpecId);
                break;
            }
            // Kind 10 moves the request onto the scheduler's own executor instead of running it on
            // the current thread.
            case 10: {
                TaskScheduler taskScheduler = (TaskScheduler)this.target;
                TaskRequest taskRequest = (TaskRequest)this.argument;
                taskScheduler.executor.execute(new TaskWrapper(taskRequest, taskScheduler));
                break;
            }
            case 11:
                setValueOnce();
                break;
            case 12:
                addToList();
                break;
            case 13:
                logPersonalizationAssignment();
                break;
            // Kind 14 offers the event's value to each binding in list order, and each binding
            // emits exactly one result. A matching condition emits an IndexValue carrying the
            // condition's index. A non-matching one emits Results.NONE.
            case 14: {
                List bindings = (List)this.target;
                ValueEvent valueEvent = (ValueEvent)this.argument;
                for (Binding binding : (List<Binding>)bindings) {
                    Object value = valueEvent.value;
                    Object result = null;
                    Condition condition = binding.condition;
                    if (condition.matches(value)) {
                        int index = condition.index();
                        result = new IndexValue(index);
                    } else {
                        result = Results.NONE;
                    }
                    Emitter emitter = binding.emitter;
                    // getClass() on a null emitter throws NullPointerException here, before
                    // anything is emitted for this binding.
                    emitter.getClass();
                    emitter.emit(result);
                }
                break;
            }
            // Kind 15 sets the controller flag named by key to false.
            case 15: {
                CrashController crashController = (CrashController)this.target;
                String key = (String)this.argument;
                Boolean flag = Boolean.FALSE;

                crashController.setFlag(key, flag);
                break;
            }
            // Kind 16 records the exception as a non-fatal "error" report tied to the current
            // thread, stamped in whole seconds and with an empty map of extra keys. Nothing is
            // reported when the session exists and is finished, or when there is no current
            // session id.
            case 16: {
                ExceptionEvent exceptionEvent = (ExceptionEvent)this.target;
                Exception exception = (Exception)this.argument;

                Map map = Collections.EMPTY_MAP;

                CrashController crashController = exceptionEvent.controller;
                Thread thread = Thread.currentThread();

                crashController.getClass();
                long currentTimeMillis = System.currentTimeMillis();

                Session session = crashController.session;

                // A missing session counts as open.
                boolean sessionOpen = session == null || !session.finished.get();

                if (sessionOpen) {
                    // Converts milliseconds to seconds by truncating division, so 12,345 ms gives
                    // 12 s.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = crashController.sessionId();

                    if (sessionId != null) {
                        CrashEvent crashEvent = new CrashEvent(sessionId, timestampSeconds, map);
                        ReportWriter reportWriter = crashController.reporter;
                        reportWriter.getClass();
                        reportWriter.report(exception, thread, "error", crashEvent, false);

                    }
                }

                break;
            }
            // Kind 17 sets the current thread's priority and, when one is given, its StrictMode
            // policy, then runs the task. Both settings stay on the thread after the task returns.
            case 17: {
                PriorityTask priorityTask = (PriorityTask)this.target;
                Runnable runnable = (Runnable)this.argument;
                android.os.Process.setThreadPriority(priorityTask.priority);

                StrictMode.ThreadPolicy policy = priorityTask.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }

                runnable.run();
                break;
            }
            // Kind 18 applies a deferred view update only while it is still pending. It removes
            // the update first, so a second run of the same update finds it gone and does nothing.
            case 18: {
                ArrayList pendingUpdates = (ArrayList)this.target;
                ViewUpdate viewUpdate = (ViewUpdate)this.argument;

                boolean isPending = pendingUpdates.contains(viewUpdate);

                if (isPending) {
                    pendingUpdates.remove(viewUpdate);
                    View view = viewUpdate.owner.itemView;
                    int index = viewUpdate.index;
                    // getClass() on a null itemView throws NullPointerException before the update
                    // is applied.
                    view.getClass();

                    PreferenceUtils.apply(view, index);
                }

                break;
            }
            // Kind 19 runs the callable and settles the resolvable future with either its result
            // or the Exception it threw.
            case 19: {
                Callable callable = (Callable)this.target;
                androidx.concurrent.futures.ResolvableFuture resultFuture = (androidx.concurrent.futures.ResolvableFuture)((ListenerAdapter)this.argument).target;

                try {
                    Object result = callable.call();
                    resultFuture.set(result);
                } catch (Exception e) {
                    resultFuture.setException(e);
                }

                break;
            }
            // Kind 20 looks up the activity's IP address on the info service and fills the
            // activity's location fields from the JSON reply. It then fetches a country flag image
            // and posts both back on the UI thread with DispatchRunnable3 kind 7. A network or
            // parse failure leaves the fields unchanged and the flag null, and the UI post still
            // happens.
            case 20: {
                DomainInfoActivity activity = (DomainInfoActivity)this.target;
                ConfigCallback configCallback = (ConfigCallback)this.argument;

                String ipAddress = activity.ip;
                // The servers' base addresses are settings, so runs and tests can point them at
                // this machine.
                android.content.SharedPreferences servers = activity.getSharedPreferences("31VBhR66hv", 0);

                JSONObject info = null;

                try {
                    // The request path is the address followed by /json, under the configured
                    // base.
                    URL infoUrl = new URL(servers.getString("ip_info_base_url", "https://ipinfo.io") + "/" + ipAddress + "/json");
                    HttpURLConnection connection = (HttpURLConnection)infoUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setReadTimeout(15000);
                    InputStream inputStream = connection.getInputStream();
                    BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                    Charset charset = StandardCharsets.UTF_8;

                    InputStreamReader streamReader = new InputStreamReader(bufferedStream, charset);
                    // Each line is joined back with a newline, because readLine strips line
                    // terminators; JSON parsing treats the newlines as whitespace.
                    BufferedReader reader = new BufferedReader(streamReader, 8);
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) break;
                        builder.append(line).append("\n");
                    }
                    String body = builder.toString();
                    JSONObject parsed = new JSONObject(body);
                    info = parsed;
                } catch (Exception e) {
                }

                // Each key is read in its own try, so a reply missing one key, such as org, still
                // fills the others.
                if (info != null) {
                    try {
                        String country = info.getString("country");
                        activity.country = country;
                    } catch (JSONException e) {

                    }
                    try {
                        String region = info.getString("region");
                        activity.region = region;
                    } catch (JSONException e) {

                    }
                    try {
                        String city = info.getString("city");
                        activity.city = city;
                    } catch (JSONException e) {

                    }
                    try {
                        String location = info.getString("loc");
                        activity.location = location;
                    } catch (JSONException e) {

                    }
                    try {
                        String organization = info.getString("org");
                        activity.organization = organization;
                    } catch (JSONException e) {

                    }
                    // The map reads "lat,lng" as coordinates; the screen shows the place (the parts
                    // that came back) and the country under the names DispatchRunnable3 kind 7 reads.
                    activity.coordinates = activity.location;
                    activity.flag = activity.country;
                    String place = null;
                    for (String part : new String[]{activity.city, activity.region, activity.country}) {
                        // For example, city Paris, region null and country FR build "Paris, FR".
                        // If all three are null, ipLocation keeps its earlier value.
                        if (part != null) place = place == null ? part : place + ", " + part;
                    }
                    if (place != null) activity.ipLocation = place;
                }

                // country is read even when the lookup failed, so a value already on the activity
                // still gets its flag.
                String country = activity.country;

                Bitmap flag = null;

                if (country != null) {
                    try {
                        Locale locale = Locale.US;
                        // Lowercasing uses Locale.US, so "DE" becomes "de" whatever the device
                        // locale. The image is the 40x30 PNG for that code under the configured
                        // flag base.
                        String countryCode = country.toLowerCase(locale);
                        URL flagUrl = new URL(servers.getString("flag_base_url", "https://flagcdn.com") + "/40x30/" + countryCode + ".png");
                        URLConnection flagConnection = flagUrl.openConnection();
                        InputStream flagStream = flagConnection.getInputStream();
                        flag = BitmapFactory.decodeStream(flagStream);
                    } catch (Exception e) {

                    }
                }

                DispatchRunnable3 dispatchRunnable = new DispatchRunnable3(activity, configCallback, flag, 7);

                activity.runOnUiThread(dispatchRunnable);
                break;
            }
            // Kind 21 passes the intent to the handler.
            case 21: {
                IntentHandler intentHandler = (IntentHandler)this.target;
                Intent intent = (Intent)this.argument;

                intentHandler.handle(intent);
                break;
            }
            // Kind 22 sizes and draws the app icon the same way as kind 3, for the firewall log
            // screen.
            case 22: {
                FirewallAppLogsActivity activity = (FirewallAppLogsActivity)this.target;
                ActionBar actionBarHelper = ((ActionBarHelper)this.argument).actionBar;

                int unusedZero = FirewallAppLogsActivity.DEFAULT_MODE;

                Bitmap iconBitmap = null;
                try {
                    int size = activity.binding.toolbar.getHeight();
                    int height = activity.binding.toolbar.getHeight();
                    size = size - (height / 4);

                    Resources resources = activity.getResources();
                    PackageManager packageManager = activity.getPackageManager();

                    Drawable icon = packageManager.getApplicationIcon(activity.packageName);

                    iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(iconBitmap);

                    size = canvas.getWidth();

                    height = canvas.getHeight();

                    icon.setBounds(0, 0, size, height);

                    icon.draw(canvas);

                    actionBarHelper.setIcon(new BitmapDrawable(resources, iconBitmap));
                } catch (Exception e) {
                }

                break;
            }
            // Kind 23 deletes the domain's DNS record from the database. It then broadcasts the
            // reload action, limited by setPackage to this app's own package.
            case 23: {
                BlockedDomainsAdapter adapter = (BlockedDomainsAdapter)this.target;
                String domain = (String)this.argument;

                DBManager dbManager = (DBManager)adapter.dbManager;
                Activity activity = (Activity)adapter.context;
                dbManager.getClass();
                DBManager.deleteDnsRecord((Context)activity, domain);

                AdManager adManager = (AdManager)adapter.adManager;
                adManager.getClass();

                Context context = (Context)activity;

                Intent reloadIntent = new Intent("action_reload_firewall_blocked_domains");

                reloadIntent.setPackage(context.getPackageName());

                context.sendBroadcast(reloadIntent);
                break;
            }
            // Kind 24 fetches the id and passes it to onSuccess. An Exception thrown by fetch or
            // by onSuccess itself goes to onFailure.
            case 24: {
                IdSupplier idSupplier = (IdSupplier)this.target;
                AppSetIdCallbacks callbacks = (AppSetIdCallbacks)this.argument;
                try {
                    callbacks.onSuccess(idSupplier.fetch());
                } catch (Exception e) {

                    callbacks.onFailure(e);
                }
                break;
            }
            // Kind 25 tells the job scheduler this job is done and must not be rescheduled, since
            // the second argument is false.
            case 25: {
                JobInfoSchedulerService jobService = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                int serviceState = JobInfoSchedulerService.s;

                jobService.jobFinished(jobParameters, false);
                break;
            }
            // Kind 26 stores a DNS answer in the blocked domain table and drops the cached host
            // for that resource. The name is cut to 255 characters and the resource to 64, and
            // time and TTL are stored as decimal strings.
            case 26: {
                LocalVpnService service = (LocalVpnService)this.target;
                ResourceRecord record = (ResourceRecord)this.argument;

                DBManager database = service.database;
                database.getClass();

                String queryName = record.QName;

                if (queryName != null &&
                        queryName.length() > 255) {
                    // A 300-character name keeps its first 255 characters, and a null name stays
                    // null.
                    String truncatedName = queryName.substring(0, 255);
                    queryName = truncatedName;
                }

                String resource = record.Resource;

                if (resource != null &&
                        resource.length() > 64) {
                    String truncatedResource = resource.substring(0, 64);
                    resource = truncatedResource;
                }

                long time = record.Time;

                String timeText = String.valueOf(time);
                int ttl = record.TTL;

                String ttlText = String.valueOf(ttl);

                TextFields fields = new TextFields();
                fields.first = queryName;
                fields.second = resource;
                fields.third = timeText;
                fields.fourth = ttlText;

                Context context = (Context)service;

                MapBuilder blockedDomainDao = DBManager.getDatabase(context).getBlockedDomainDao();

                InsertTask insertTask = new InsertTask(4, blockedDomainDao, fields);

                ViewAnimations.runQuery((BaseDatabase) blockedDomainDao.database, false, true, insertTask);
                // The untruncated Resource is the cache key, so a later packet whose destination
                // equals it reads the table again instead of the cached value.
                String cachedResource = record.Resource;
                if (cachedResource != null) {
                    LruCache dnsCache = service.dnsCache;
                    dnsCache.remove(cachedResource);
                }
                break;
            }
            // Kind 27 logs one outgoing packet for the firewall. It resolves the packet's uid to a
            // package and stops if none resolves. It finds a host for the destination in the
            // cache, then in the table, and otherwise uses the raw address. An app with a rule is
            // logged only when logEnabled is set and notified only when notifyEnabled is set. An
            // app without a rule is always logged.
            case 27: {
                LocalVpnService service = (LocalVpnService)this.target;
                Packet packet = (Packet)this.argument;
                AdManager keys = service.keys;
                int uid = packet.uid;

                String packageName;
                try {
                    PackageManager packageManager = service.packageManager;
                    String[] packages = packageManager.getPackagesForUid(uid);
                    Objects.requireNonNull(packages);
                    // Only the first of the packages sharing a uid is used. A null or empty array
                    // throws into the catch and yields an empty name, which ends the branch.
                    packageName = packages[0];
                } catch (Exception e) {
                    packageName = "";
                }
                if (!TextUtils.isEmpty((CharSequence)packageName)) {

                    LruCache dnsCache = service.dnsCache;
                    String host = (String)dnsCache.get(packet.daddr);
                    if (host == null) {
                        try {
                            DBManager database = service.database;
                            String address = packet.daddr;
                            database.getClass();
                            Context context = (Context)service;
                            MapBuilder blockedDomainDao = DBManager.getDatabase(context).getBlockedDomainDao();
                            WorkSpecQuery query = new WorkSpecQuery(address, 7);
                            host = (String)ViewAnimations.runQuery((BaseDatabase) blockedDomainDao.database, true, false, query);
                        } catch (Exception e) {
                        }

                        String address = packet.daddr;
                        // When no host is found, the address itself is cached. Later packets to it
                        // then skip the table until kind 26 removes the entry or the cache evicts
                        // it.
                        dnsCache.put(address, host != null ? host : address);
                    }
                    String destination = packet.daddr;
                    String resolvedHost = host;
                    if (resolvedHost == null) {
                        resolvedHost = destination;
                    }

                    FirewallLogItem logItem = new FirewallLogItem();
                    logItem.packageName = packageName;
                    logItem.address = destination;
                    logItem.details = resolvedHost;
                    long time = packet.time;

                    logItem.time = String.valueOf(time);

                    HashMap appRules = service.appRules;
                    // The int uid is boxed to match the Integer keys that kind 28 puts. Under uid
                    // 0, that map also holds the apps that failed to resolve.
                    FirewallAppItem firewallApp = (FirewallAppItem)appRules.get(packet.uid);
                    if (firewallApp != null) {
                        if (firewallApp.logEnabled) {
                            DBManager.insertFirewallLog((Context)service, logItem);
                        }
                        if (firewallApp.notifyEnabled) {

                            String appLabel = " ";

                            try {
                                PackageManager packageManager = service.packageManager;
                                // Flag 128 is PackageManager.GET_META_DATA. If this fails, the
                                // label stays a single space.
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                                appLabel = (String)packageManager.getApplicationLabel(applicationInfo);
                            } catch (Exception e) {
                            }

                            WorkSpecQuery query = new WorkSpecQuery(packageName, 11);

                            // Reads from the firewall log table with a query keyed by package
                            // name, and the resulting list goes into the notification.
                            List list = (List)ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(service).getFirewallLogDao().database, true, false, query);

                            Context applicationContext = service.getApplicationContext();

                            Intent intent = new Intent(applicationContext, FirewallAppLogsActivity.class);
                            Objects.requireNonNull(keys);
                            intent.putExtra("extra_packageName", packageName);

                            NotificationHelper notifier = service.notifier;
                            String title = service.getString(R.string.firewall);
                            int notificationUid = packet.uid;

                            String message = service.getString(R.string.access_attempt);
                            notifier.showFirewallNotification(title, notificationUid, appLabel, message, list, intent);

                        }
                    } else {
                        DBManager.insertFirewallLog((Context)service, logItem);
                    }
                }
                break;
            }
            // Kind 28 rebuilds the uid-to-rule map from the stored firewall apps. It posts
            // DispatchRunnable kind 26 with the task to the main handler in finally, so that
            // follow-up runs even if loading throws.
            case 28: {
                LocalVpnService service = (LocalVpnService)this.target;
                ServiceTask serviceTask = (ServiceTask)this.argument;

                Handler mainHandler = service.mainHandler;
                HashMap appRules = service.appRules;
                try {
                    appRules.clear();
                    DBManager database = service.database;
                    database.getClass();
                    Context context = (Context)service;

                    ArrayList list = DBManager.getFirewallApps(context);
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        FirewallAppItem firewallApp = (FirewallAppItem)iterator.next();
                        String appPackageName = firewallApp.packageName;
                        PackageManager packageManager = service.packageManager;

                        // Apps that can no longer be resolved are stored under uid 0
                        int appUid = 0;
                        try {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackageName, 0);
                            appUid = applicationInfo.uid;
                        } catch (Exception e) {

                        }
                        // Rules that map to the same uid, including several under 0, overwrite
                        // each other, so the last one read wins.
                        appRules.put(Integer.valueOf(appUid), firewallApp);
                    }
                } finally {
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(26, serviceTask);
                    mainHandler.post(dispatchRunnable);
                }
                break;
            }
            // Any other kind tells each registered listener about the change, passing false as the
            // second argument. dispatcher.lock is held for the whole loop, so a listener that
            // blocks keeps it held.
            default: {
                Dispatcher dispatcher = (Dispatcher)this.target;
                ChangeEvent changeEvent = (ChangeEvent)this.argument;

                Object lock = dispatcher.lock;
                synchronized (lock) {
                    ArrayList listeners = dispatcher.listeners;
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ListenerRegistrar listener = (ListenerRegistrar)iterator.next();

                        listener.onChanged(changeEvent, false);
                    }
                }
            }
        }
    }
}
