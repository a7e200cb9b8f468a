/*
 * Keeps a six-hour on/off window for each protection feature: location, camera, microphone,
 * screenshot and clipboard whitelists, camera and microphone checks, and the firewall. The Context
 * constructor loads the saved activation times into fields. scheduleWhitelistStop stamps a new
 * time into both the preferences and the field, then sets an alarm that later sends the matching
 * stop action to ServiceStopperReceiver. applyExpiredStates compares each stored time with the
 * clock and switches off any feature whose window has run out. The fields are typed Object and
 * hold different kinds of value depending on the constructor, so the casting methods work only on
 * instances whose fields hold the types they cast to.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.receivers.ServiceStopperReceiver;
import quavotro.antispy.services.CheckCameraService;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * After the Context constructor, the first three fields hold the Context and two preference
 * editors, dateFormat holds a SimpleDateFormat, and the other eight hold activation times as
 * yyyy-MM-dd-HH-mm strings, or null when never activated.
 */
public final class ActivationStateStore {
    public Object context;
    public Object activationEditor;
    public Object timeEditor;
    public Object dateFormat;
    public Object firewallTime;
    public Object cameraCheckTime;
    public Object micCheckTime;
    public Object cameraWhitelistTime;
    public Object micWhitelistTime;
    public Object locationWhitelistTime;
    public Object screenshotWhitelistTime;
    public Object clipboardWhitelistTime;
    
    /**
     * Fills every field with shape style objects instead of preferences; this is the form
     * toSnapshot reads, and the preference methods throw ClassCastException at their casts on such
     * an instance.
     */
    public ActivationStateStore() {
        this.context = new CornerStyle();
        this.activationEditor = new CornerStyle();
        this.timeEditor = new CornerStyle();
        this.firewallTime = new CornerStyle();
        this.cameraCheckTime = new FixedSize(0.0f);
        this.micCheckTime = new FixedSize(0.0f);
        this.cameraWhitelistTime = new FixedSize(0.0f);
        this.micWhitelistTime = new FixedSize(0.0f);
        this.locationWhitelistTime = new EdgeStyle(0);
        this.screenshotWhitelistTime = new EdgeStyle(0);
        this.clipboardWhitelistTime = new EdgeStyle(0);
        this.dateFormat = new EdgeStyle(0);
    }

    /**
     * Reads each saved activation time once, so later writes made outside this instance are not
     * seen; the cached fields stay current only through this instance's own scheduleWhitelistStop
     * calls. Both preference files are opened with mode 0, which is MODE_PRIVATE.
     */
    public ActivationStateStore(final Context context) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
        this.context = context;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("gsdmqUfRe2", 0);
        this.timeEditor = sharedPreferences.edit(); //pref to put activated time whitelist | camera | mic | firewall
        this.activationEditor = context.getSharedPreferences("31VBhR66hv", 0).edit(); //pref to activate whitelist | camera | mic | Firewall
        // A missing key gives null, which the expiry checks in applyExpiredStates treat the same
        // as an expired window.
        this.firewallTime = sharedPreferences.getString("THLrsU2uIX", (String) null);
        this.cameraCheckTime = sharedPreferences.getString("Ovq0ArbbKv", (String) null);
        this.micCheckTime = sharedPreferences.getString("Kur006Znpb", (String) null);
        this.cameraWhitelistTime = sharedPreferences.getString("kpn8YYAprM", (String) null);
        this.micWhitelistTime = sharedPreferences.getString("mrlZ7QEcJw", (String) null);
        this.locationWhitelistTime = sharedPreferences.getString("NOqWbiHB1B", (String) null);
        this.screenshotWhitelistTime = sharedPreferences.getString("4uEpO0RjZb", (String) null);
        this.clipboardWhitelistTime = sharedPreferences.getString("MxKh1GQb5T", (String) null);
    }

    /**
     * Records the current minute as the activation time for the feature named by s, then sets an
     * RTC_WAKEUP alarm for six hours later with a ten-minute window. For example, an activation at
     * 12:00 fires between 18:00 and 18:10. Each feature's PendingIntent differs from the others
     * only by its action, so re-activating one feature replaces its own earlier alarm and leaves
     * the other features' alarms in place.
     */
    public void scheduleWhitelistStop(final String s) {
        final SharedPreferences.Editor timeEditor = (SharedPreferences.Editor) this.timeEditor;
        final Date date = new Date();
        final String now = ((SimpleDateFormat) this.dateFormat).format(date);

        // A name that matches no case stores no time, yet an alarm is still set with the literal
        // action string "null".
        String action = "null";
        switch (s) {
            case "activate_location_white_list": {
                // apply() writes to disk in the background; the field update right after it lets
                // applyExpiredStates on this same instance see the new time at once.
                timeEditor.putString("NOqWbiHB1B", now).apply();
                this.locationWhitelistTime = now;
                action = "stop_location_white_list";
                break;
            }
            case "activate_microphone": {
                timeEditor.putString("Kur006Znpb", now).apply();
                this.micCheckTime = now;
                action = "stop_check_mic";
                break;
            }
            case "activate_camera_white_list": {
                timeEditor.putString("kpn8YYAprM", now).apply();
                cameraWhitelistTime = now;
                action = "stop_camera_white_list";
                break;
            }
            case "activate_screenshot_white_list": {
                timeEditor.putString("4uEpO0RjZb", now).apply();
                screenshotWhitelistTime = now;
                action = "stop_screenshot_white_list";
                break;
            }
            case "activate_clipboard_white_list": {
                timeEditor.putString("MxKh1GQb5T", now).apply();
                clipboardWhitelistTime = now;
                action = "stop_clipboard_white_list";
                break;
            }
            case "activate_firewall": {
                timeEditor.putString("THLrsU2uIX", now).apply();
                firewallTime = now;
                action = "stop_block_firewall";
                break;
            }
            case "activate_microphone_white_list": {
                timeEditor.putString("mrlZ7QEcJw", now).apply();
                micWhitelistTime = now;
                action = "stop_mic_white_list";
                break;

            }
            case "activate_camera": {
                timeEditor.putString("Ovq0ArbbKv", now).apply();
                this.cameraCheckTime = now;
                action = "stop_check_camera";
                break;

            }
        }

        // The Intent names ServiceStopperReceiver as its component, so the broadcast goes to that
        // receiver directly instead of to any receiver that matches the action.
        final Context context = (Context)this.context;
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = IntentUtils.newIntent(action);
        intent.setClassName(context.getPackageName(), ServiceStopperReceiver.class
                .getName());
        // Fire the stop action six hours after activation.
        alarmManager.setWindow(0, 21600000L + date.getTime(), 600000L, PendingIntent.getBroadcast(ContextManager
                .instance.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The name the feature screens call scheduleWhitelistStop by. */
    public void logEvent(String name) {
        scheduleWhitelistStop(name);
    }

    /**
     * Copies the twelve fields into a ShapeModel as four treatments, four sizes and four edges.
     * This works only when every field holds the kind of object the no-argument constructor puts
     * there; otherwise a cast throws.
     */
    public ShapeModel toSnapshot() {
        final ShapeModel snapshot = new ShapeModel(0);
        snapshot.firstTreatment = (ShapeTreatment)this.context;
        snapshot.secondTreatment = (ShapeTreatment)this.activationEditor;
        snapshot.thirdTreatment = (ShapeTreatment)this.timeEditor;
        snapshot.fourthTreatment = (ShapeTreatment)this.firewallTime;
        snapshot.firstSize = (SizeSpec)this.cameraCheckTime;
        snapshot.secondSize = (SizeSpec)this.micCheckTime;
        snapshot.thirdSize = (SizeSpec)this.cameraWhitelistTime;
        snapshot.fourthSize = (SizeSpec)this.micWhitelistTime;
        snapshot.firstEdge = (EdgeStyle)this.locationWhitelistTime;
        snapshot.secondEdge = (EdgeStyle)this.screenshotWhitelistTime;
        snapshot.thirdEdge = (EdgeStyle)this.clipboardWhitelistTime;
        snapshot.fourthEdge = (EdgeStyle)this.dateFormat;
        return snapshot;
    }

    /**
     * Turns off each feature whose activation time is null or at least six hours old. For each
     * whitelist, it sends a deactivation broadcast when the matching AdManager running flag is
     * set, then writes false to a preference key for that feature. The camera check is stopped as
     * a service, and the firewall is handed to a database task. The whole pass is skipped when all
     * three marker preferences hold their expected values.
     */
    public void applyExpiredStates() {
        final SharedPreferences.Editor activationEditor = (SharedPreferences.Editor)this.activationEditor; //pref to activate whitelist | camera | mic | Firewall
        final Context context = (Context)this.context;
        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("31VBhR66hv", 0);
        sharedPreferences.edit();
        sharedPreferences.getString("56hslvqPNl", (String)null);
        boolean ok = false;
        // Runs unless all three stored markers hold their expected values.
        if (sharedPreferences.getInt("iYWeGOkaIv", 0) != 13552005 || !sharedPreferences.getString("qyujNI5JGs", "f").equals("t/kosnanat") || !sharedPreferences.getBoolean("4UTRaq1WyJ", false)) {
            // Created on every pass; firewallConfig goes to the delayed runnable below and
            // adManager to the firewall task, whether or not the firewall window has expired.
            final FirewallConfig firewallConfig = new FirewallConfig(7);
            final AdManager adManager = new AdManager(22);
            final DBManager instance = DBManager.getDatabase(context);
            final String continueSession = (String) this.cameraWhitelistTime;
            // ok becomes true when the camera whitelist window has expired; a null time, meaning
            // never activated, also counts as expired.
            if (continueSession != null) {
                ok = !isRecentTimestamp(continueSession);
            }
            else {
                ok = true;
            }
            final String s2 = "action_activate_location_white_list";
            final String s3 = "action_activate_screenshot_white_list";
            final String s4 = "action_activate_clipboard_white_list";
            final String s5 = "action_activate_camera_white_list";
            // The broadcast carries extra_whitelist_active_state=false and is limited to this
            // package by setPackage. It is sent only while the service flag reports the whitelist
            // running, but the preference is cleared in either case.
            if (ok) {
                if (AdManager.isCamServiceRunning) {
                    final Intent intent = new Intent(s5);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent);
                }
                activationEditor.putBoolean("7y50gpfrNR", false).apply();
            }
            final String s6 = (String) this.micWhitelistTime;
            boolean b;
            if (s6 != null) {
                b = !isRecentTimestamp(s6);
            }
            else {
                b = true;
            }
            if (b) {
                if (AdManager.isMicServiceRunning) {
                    final Intent intent2 = new Intent("action_activate_mic_white_list");
                    intent2.setPackage(context.getPackageName());
                    intent2.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent2);
                }
                activationEditor.putBoolean("lIGtbii6Hq", false).apply();
            }
            final String s7 = (String) this.locationWhitelistTime;
            boolean b2;
            if (s7 != null) {
                b2 = !isRecentTimestamp(s7);
            }
            else {
                b2 = true;
            }
            if (b2) {
                if (AdManager.locationWhitelistRunning) {
                    final Intent intent3 = new Intent(s2);
                    intent3.setPackage(context.getPackageName());
                    intent3.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent3);
                }
                activationEditor.putBoolean("qj3WOXdXwT", false).apply();
            }
            final String s8 = (String) this.screenshotWhitelistTime;
            boolean b3;
            if (s8 != null) {
                b3 = !isRecentTimestamp(s8);
            }
            else {
                b3 = true;
            }
            if (b3) {
                if (AdManager.screenshotWhitelistRunning) {
                    final Intent intent4 = new Intent(s3);
                    intent4.setPackage(context.getPackageName());
                    intent4.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent4);
                }
                activationEditor.putBoolean("5wplDgiqML", false).apply();
            }
            final String s9 = (String) this.clipboardWhitelistTime;
            boolean b4;
            if (s9 != null) {
                b4 = !isRecentTimestamp(s9);
            }
            else {
                b4 = true;
            }
            if (b4) {
                if (AdManager.clipboardWhitelistRunning) {
                    final Intent intent5 = new Intent(s4);
                    intent5.setPackage(context.getPackageName());
                    intent5.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent5);
                }
                ((SharedPreferences.Editor) this.timeEditor).putBoolean("YhPvqsKlTJ", false).apply();
            }
            // Uses isCameraCheckActive, so the check counts as inactive when its time is null or
            // six or more hours old, the same rule as the inline checks above.
            final boolean cameraCheckActive = this.isCameraCheckActive();
            final String s10 = "TZMAxIkxS8";
            // When the check is inactive, kvaPuwvqbG is set true every time. The service stop and
            // the TZMAxIkxS8 reset happen only while AdManager reports the check service running,
            // and stopRequested is raised before stopService is called.
            if (!cameraCheckActive) {
                if (AdManager.isCamCheckServiceRunning) {
                    AdManager.stopRequested = true;
                    context.stopService(new Intent(context, CheckCameraService.class));
                    activationEditor.putBoolean(s10, false).apply();
                }
                activationEditor.putBoolean("kvaPuwvqbG", true).apply();
            }
            // Runs one second later on the main thread on every pass, independent of whether the
            // firewall window has expired.
            new Handler(Looper.getMainLooper()).postDelayed(new FirewallConfigRunnable(this, firewallConfig), 1000L);
            final String s11 = (String) this.firewallTime;
            boolean b5;
            if (s11 != null) {
                b5 = !isRecentTimestamp(s11);
            }
            else {
                b5 = true;
            }
            // Only an expired or never-set firewall time queues the database task, which runs on
            // DBManager's executor instead of the calling thread.
            if (b5) {
                DBManager.executor.execute(new FirewallDatabaseTask(this, instance, adManager));
            }
        }
    }

    /**
     * True while fewer than six whole hours have passed, since the age is cut down to whole hours.
     * For a time stored at 10:00, checking at 15:59 gives 359 minutes, which is 5 hours, so true;
     * at 16:00 it gives 6 hours, so false. A time in the future gives a negative age and also
     * counts as recent.
     */
    public boolean isRecentTimestamp(String s) {
        Date date = null;
        try {
            date = ((SimpleDateFormat) dateFormat).parse(s);
        } catch (ParseException ex) {
        }

        // An unparsable timestamp counts as zero hours old.
        return ((date != null) ? new Date().getTime() - date.getTime() : 0L) / 3600000L < 6L;
    }

    /**
     * A null time means never activated, so it reads as inactive without any parsing.
     */
    public boolean isCameraCheckActive() {
        final String s = (String) this.cameraCheckTime;
        return s != null && this.isRecentTimestamp(s);
    }

    /**
     * Replaces only the four size fields with FixedSize objects of scale n, overwriting any
     * activation-time strings they held; the other eight fields are left untouched.
     */
    public void setAllScales(final float n) {
        this.cameraCheckTime = new FixedSize(n);
        this.micCheckTime = new FixedSize(n);
        this.cameraWhitelistTime = new FixedSize(n);
        this.micWhitelistTime = new FixedSize(n);
    }

    /**
     * Casts dateFormat, context and locationWhitelistTime to request-pipeline types, so it works
     * only on an instance whose fields hold those types. It notifies the hook, builds a signal
     * task from the given bundle and a fresh Bundle, and starts a SIGNALS binding with no input
     * futures.
     */
    public SignalFuture buildSignals(Bundle bundle) {
        ((RequestHook)dateFormat).onRequest();
        final TaskPipeline pipeline = (TaskPipeline) context;
        // Fails with NullPointerException when context is null, before any task is built.
        Objects.requireNonNull(pipeline);
        final Bundle bundle2 = new Bundle();
        final JsContext jsContext = (JsContext)this.locationWhitelistTime;
        final CollectingTask signalTask = jsContext.createSignals(bundle, bundle2);
        List emptyList = Collections.EMPTY_LIST;
        final SignalFuture signals = new WhitelistBinding(pipeline, ProbeType.SIGNALS, null, TaskPipeline.DEFAULT_INPUT, emptyList, signalTask).start();
        return signals;
    }

    /**
     * Builds the combined request. Optional extras go into the bundle first. The signal future and
     * the value future from cameraWhitelistTime then become the shared inputs of two tasks, and a
     * REQUEST_PARCEL binding over those tasks is started and returned.
     */
    public SignalFuture requestSignals() {
        final Bundle bundle = new Bundle();
        // Extras are copied only when the SIGNAL_EXTRAS flag is on. Because "ls" is set to false
        // after the copy, it overrides any "ls" value the extras carried.
        if ((boolean)AdSettingsHolder.instance.flags.get(AdFlags.SIGNAL_EXTRAS)) {
            final Bundle t = ((Settings2) clipboardWhitelistTime).extras;
            if (t != null) {
                bundle.putAll(t);
            }
            bundle.putBoolean("ls", false);
        }
        final SignalFuture buildSignals = this.buildSignals(bundle);
        final TaskPipeline pipeline = (TaskPipeline) this.context;
        ListenableFuture value = (ListenableFuture)((ValueProvider) cameraWhitelistTime).provide();
        ListenableFuture[] futures = {buildSignals, value};
        List futureInputs = Arrays.asList(futures);
        SignalsCallback callback = new SignalsCallback(this, buildSignals, bundle, 8);
        FutureSequence emptySequence = FutureList.EMPTY;
        FutureList inputs = FutureList.copyOf(futureInputs);
        // One task passes the inputs through, the other builds the request from them.
        CollectingTask passThroughTask = new CollectingTask(inputs, true, false);
        // The pass-through task completes on the shared executors, while the request task below
        // runs SignalsCallback on the pipeline's own executor.
        passThroughTask.handler = new CompletionHandler(passThroughTask, PassThroughFunction.INSTANCE, TaskExecutors.SHARED);
        passThroughTask.init();
        TaskExecutor executor = pipeline.executor;
        CollectingTask requestTask = new CollectingTask(inputs, true, false);
        requestTask.handler = new CompletionHandler(requestTask, callback, executor);
        requestTask.init();
        return new WhitelistBinding(pipeline, ProbeType.REQUEST_PARCEL, null, passThroughTask, futureInputs, requestTask).start();
    }

    /**
     * Leaves every field null. Until the public fields are assigned, only toSnapshot, setAllScales
     * and isCameraCheckActive (which then returns false) run without a NullPointerException.
     */
    public ActivationStateStore(int ignored) {}
}
