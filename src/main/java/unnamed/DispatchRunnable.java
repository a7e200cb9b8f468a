/*
 * Runs one of several deferred actions, chosen by an integer kind fixed at construction and
 * applied to a single target object that each branch casts to the type it expects. Kind 1 is the
 * per-frame step for spring animations: it advances each registered producer, nulls out finished
 * ones and compacts the list afterwards, then posts the scheduler's frame runnable again through
 * the choreographer while any producers remain. Other kinds recreate an activity, store
 * timestamped camera, location or microphone events, restart monitoring services and broadcast
 * their run-again intents, build an emoji font, or refresh lists and views. The target is an
 * untyped Object, so a kind paired with the wrong target type fails with ClassCastException only
 * when run() executes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.ui.activities.CameraBlockActivity;
import quavotro.antispy.ui.activities.FirewallAppsActivity;
import quavotro.antispy.ui.activities.LocationActivity;

import j$.util.Objects;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Date;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the switch branch in run(). Values 0 to 28 each have their own branch, and any other
     * value falls to the default branch, which treats the target as AppSettings.
     */
    public final int kind;

    /**
     * Cast by each branch to the type that branch needs. Kind 20 expects a String file path, and
     * kinds 25 and 26 do nothing when it is null.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a mismatch between kind and target shows up only in
     * run().
     */
    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone, and nothing at all happens for it.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.handler;
                    Method method = ActivityRecreator.method;
                    int i2 = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate() is used directly. Older versions try the
                    // reflective relaunch below first.
                    if (i2 >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26/27 the relaunch goes through the reflected method instead of recreate()
                        if ((i2 != 26 && i2 != 27 || method != null)
                                && (ActivityRecreator.resumeField != null || ActivityRecreator.pauseField != null)) {
                            // The reflective path is taken only when the pause or resume field was
                            // found and, on API 26 and 27, the relaunch method was also resolved.
                            // Otherwise control drops to the plain recreate() at the end.
                            try {
                                // The activity's token and its main-thread object are read
                                // reflectively. If either is null, the try block ends without
                                // returning and the plain recreate() below runs.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks object is registered on the application
                                        // before the relaunch. A task carrying the token is then
                                        // queued on the handler, so it runs after this method has
                                        // returned.
                                        RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        handler.post(new ArgRunnable(1, recreateCallbacks, token));
                                        try {
                                            if (i2 == 26 || i2 == 27) {
                                                // The token is passed first, followed by nulls, a
                                                // zero and false values, in the fixed argument order
                                                // the reflected method takes.
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                            // This follow-up task for the registered callbacks is
                                            // queued on success here and, before rethrowing, on
                                            // failure below. It is therefore queued whichever way
                                            // the relaunch ends.
                                            handler.post(new FutureCallbackAdapter(1, application, recreateCallbacks));
                                            // Returning here keeps a successful relaunch from
                                            // reaching the fallback recreate() below.
                                            return;
                                        } catch (Throwable th) {
                                            handler.post(new FutureCallbackAdapter(1, application, recreateCallbacks));
                                            throw th;
                                        }
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        // Fallback used when reflection is unavailable, a reflected value is null,
                        // or any step above threw.
                        activity.recreate();
                    }
                }
                return;
            case 1:
                // The target is a wrapper, and the scheduler that owns the animation list is
                // reached through its callback's target.
                AnimationScheduler scheduler = (AnimationScheduler) ((AnimationScheduler) obj).callback.target;
                // frameTime is stamped into each producer as its last frame time. currentTime is
                // compared against delayed start times.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = scheduler.animationCallbacks;
                long currentTime = SystemClock.uptimeMillis();
                for (int i3 = 0; i3 < callbacks.size(); i3++) {
                    AnimationProducer animationProducer = (AnimationProducer) callbacks.get(i3);
                    if (animationProducer != null) {
                        // A producer with a delayed start is skipped while its start time is at or
                        // after now. Once that time has passed, the entry is removed and the
                        // producer runs from then on.
                        FrameTimeMap startTimes = scheduler.delayedStartTimes;
                        Long l = (Long) startTimes.get(animationProducer);
                        if (l != null) {
                            if (l >= currentTime) {
                                continue;
                            }
                            startTimes.remove(animationProducer);
                        }
                        long lastFrameTime = animationProducer.lastFrameTime;
                        // A zero lastFrameTime marks the first frame. Only the time is recorded
                        // and the current value applied, and no physics step is taken.
                        if (lastFrameTime == 0L) {
                            animationProducer.lastFrameTime = frameTime;
                            animationProducer.setPropertyValue(animationProducer.value);
                        } else {
                            animationProducer.lastFrameTime = frameTime;
                            float durationScale = AnimationProducer.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale. For example, 16 ms
                            // between frames with a scale of 0.5 gives deltaT 32. A scale of 0
                            // gives Integer.MAX_VALUE, so one step covers a very long span.
                            long deltaT = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            boolean endRequested = animationProducer.endRequested;
                            float pendingPosition = animationProducer.pendingPosition;
                            boolean finished;
                            // An end request adopts any pending target first, then snaps the value
                            // to the final position with zero velocity, and counts as finished.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animationProducer.spring.finalPosition = pendingPosition;
                                    animationProducer.pendingPosition = Float.MAX_VALUE;
                                }
                                animationProducer.value = (float) animationProducer.spring.finalPosition;
                                animationProducer.velocity = 0.0F;
                                animationProducer.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel spring = animationProducer.spring;
                                float value = animationProducer.value;
                                float velocity = animationProducer.velocity;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    // Advance half the frame towards the old target, then the rest towards the new one
                                    long halfDeltaT = deltaT / 2L;
                                    MotionState halfState = spring.updateValues(value, velocity, halfDeltaT);
                                    SpringModel updatedSpring = animationProducer.spring;
                                    updatedSpring.finalPosition = animationProducer.pendingPosition;
                                    animationProducer.pendingPosition = Float.MAX_VALUE;
                                    MotionState fullState = updatedSpring.updateValues(halfState.value, halfState.velocity, halfDeltaT);
                                    animationProducer.value = fullState.value;
                                    animationProducer.velocity = fullState.velocity;
                                } else {
                                    MotionState state = spring.updateValues(value, velocity, deltaT);
                                    animationProducer.value = state.value;
                                    animationProducer.velocity = state.velocity;
                                }
                                // Keeps the value within the finite float range before the rest
                                // check, so an infinity becomes plus or minus Float.MAX_VALUE.
                                animationProducer.value = Math.max(animationProducer.value, -Float.MAX_VALUE);
                                animationProducer.value = Math.min(animationProducer.value, Float.MAX_VALUE);
                                float clampedValue = animationProducer.value;
                                float currentVelocity = animationProducer.velocity;
                                SpringModel currentSpring = animationProducer.spring;
                                // The spring is at rest only when both the speed is below
                                // velocityThreshold and the distance to finalPosition is below
                                // valueThreshold. It is then snapped exactly onto the final
                                // position with zero velocity.
                                if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold)
                                        || !(Math.abs(clampedValue - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                                    finished = false;
                                } else {
                                    animationProducer.value = (float) animationProducer.spring.finalPosition;
                                    animationProducer.velocity = 0.0F;
                                    finished = true;
                                }
                            }
                            // Clamped again here because the end-request branch skipped the clamp
                            // above.
                            animationProducer.value = Math.min(animationProducer.value, Float.MAX_VALUE);
                            animationProducer.value = Math.max(animationProducer.value, -Float.MAX_VALUE);
                            animationProducer.setPropertyValue(animationProducer.value);
                            // A finished producer's slot in the owner's list is set to null rather
                            // than removed. This keeps the indices of the loop over callbacks
                            // valid, and listDirty makes the compaction after the loop run.
                            if (finished) {
                                ArrayList endListeners = animationProducer.endListeners;
                                animationProducer.running = false;
                                AnimationScheduler owner = AnimationProducer.getScheduler();
                                owner.delayedStartTimes.remove(animationProducer);
                                ArrayList ownerCallbacks = owner.animationCallbacks;
                                int indexOf = ownerCallbacks.indexOf(animationProducer);
                                if (indexOf >= 0) {
                                    ownerCallbacks.set(indexOf, null);
                                    owner.listDirty = true;
                                }
                                // Resetting these fields means a restarted producer goes through
                                // the first-frame path again.
                                animationProducer.lastFrameTime = 0L;
                                animationProducer.startValueSet = false;
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        DelayedProgressBar progressBar = ((ProgressEndListener) endListeners.get(j)).progressBar;
                                        // Drawable levels run from 0 to 10000, so this acts only
                                        // when the progress drawable is at its maximum level.
                                        if (progressBar.getProgressDrawable() != null
                                                && progressBar.getProgressDrawable().getLevel() == 10000) {
                                            HideRunnable hideRunnable = progressBar.hideRunnable;
                                            // A bar that is not visible has its pending show
                                            // cancelled. A visible bar is hidden at once if it has
                                            // been shown for at least minShowTime. Otherwise the
                                            // hide is posted for the remaining time: for example,
                                            // minShowTime 500 and 200 ms shown gives a 300 ms
                                            // delay.
                                            if (progressBar.getVisibility() != 0) {
                                                progressBar.removeCallbacks(progressBar.showRunnable);
                                            } else {
                                                progressBar.removeCallbacks(hideRunnable);
                                                long shownFor = SystemClock.uptimeMillis() - progressBar.startTime;
                                                long minShowTime = progressBar.minShowTime;
                                                if (shownFor >= minShowTime) {
                                                    hideRunnable.run();
                                                } else {
                                                    progressBar.postDelayed(hideRunnable, minShowTime - shownFor);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Null listeners are removed from the end backwards, so each
                                // removal does not shift entries still to be checked.
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                if (scheduler.listDirty) {
                    // Removes the null slots left by finished producers, walking backwards so the
                    // indices stay valid.
                    for (int size = callbacks.size() - 1; size >= 0; size--) {
                        if (callbacks.get(size) == null) {
                            callbacks.remove(size);
                        }
                    }
                    // On API 33 and above, the idle callback fires when compaction leaves no
                    // producers.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        scheduler.idleCallback.onIdle();
                    }
                    scheduler.listDirty = false;
                }
                // The next frame is requested only while producers remain, so the loop stops once
                // the list is empty.
                if (callbacks.size() > 0) {
                    ChoreographerHolder choreographerHolder = scheduler.frameCallbackProvider;
                    DispatchRunnable dispatchRunnable = scheduler.frameRunnable;
                    ((Choreographer) choreographerHolder.choreographer).postFrameCallback(new FrameCallbackWrapper(dispatchRunnable));
                }
                return;
            case 2:
                // The adapter is refreshed before the empty state is updated, so the empty view
                // reflects the new contents.
                AppEventsAdapter appEventsAdapter = (AppEventsAdapter) obj;
                appEventsAdapter.refresh();
                appEventsAdapter.clickListener.updateEmptyState();
                return;
            case 3:
                ErrorReporter errorReporter = (ErrorReporter) obj;
                // Sends the reporter's current status with a false flag and a kind-21 report
                // callback.
                errorReporter.send(errorReporter.status, false, new ReportCallback(21));
                return;
            case 4:
                ((ImageView) obj).setImageDrawable(ConfigValue.DEFAULT_DRAWABLE);
                return;
            case 5:
                ((BillingCallbacks) obj).handleSetupFinished();
                return;
            case 6:
                // Both handlers are cleared first, so no queued task touches the camera after it
                // is released.
                CameraBlockActivity cameraBlockActivity = (CameraBlockActivity) obj;
                boolean z2 = CameraBlockActivity.isForeground;
                cameraBlockActivity.delayHandler.removeCallbacksAndMessages(null);
                cameraBlockActivity.mainHandler.removeCallbacksAndMessages(null);
                Camera camera = cameraBlockActivity.camera;
                if (camera != null) {
                    // The preview is stopped before the camera is released. Any exception is
                    // ignored, and the activity still finishes.
                    try {
                        camera.stopPreview();
                        cameraBlockActivity.camera.release();
                        cameraBlockActivity.camera = null;
                    } catch (Exception unused2) {
                    }
                }
                // The static foreground flag is cleared before finish(), so it is already false
                // when this method returns.
                CameraBlockActivity.isForeground = false;
                cameraBlockActivity.finish();
                return;
            case 7:
                ((CarouselLayoutManager) obj).o0();
                return;
            case 8:
                ConsentRegistry consentRegistry = (ConsentRegistry) obj;
                DBManager dBManager = (DBManager) consentRegistry.dbManager;
                Context context = (Context) consentRegistry.context;
                // The user id from the checker is stored as the event's package name, and the
                // current time in epoch milliseconds is stored as a decimal string.
                String userId = ((JsContext) consentRegistry.checker).getUserId();
                dBManager.getClass();
                CameraEvent cameraEvent = new CameraEvent();
                cameraEvent.packageName = userId;
                cameraEvent.time = String.valueOf(new Date().getTime());
                BannerHolder cameraEventDao = DBManager.getDatabase(context).getCameraEventDao();
                // The insert goes through runQuery on the DAO's database as an InsertTask of kind
                // 0. The location and microphone branches use kinds 8 and 9.
                ViewAnimations.runQuery((BaseDatabase) cameraEventDao.database, false, true, new InsertTask(0, cameraEventDao, cameraEvent));
                return;
            case 9:
                CheckCameraService checkCameraService = (CheckCameraService) obj;
                // When no stop was requested, the service runner is restarted and the run-again
                // intent is broadcast, restricted by setPackage to this app's own package.
                // Otherwise the stop flag is consumed by resetting it, so one stop request cancels
                // exactly one restart.
                if (!AdManager.stopRequested) {
                    checkCameraService.serviceRunner.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(checkCameraService.utils);
                    Intent intent = new Intent("checkcam_runagain");
                    intent.setPackage(checkCameraService.getPackageName());
                    checkCameraService.sendBroadcast(intent);
                } else {
                    int i4 = CheckCameraService.UNSET_VALUE;
                    AdManager.stopRequested = false;
                }
                return;
            case 10:
                // Follows the same steps as the camera-event branch, writing a LocationEvent
                // through the location DAO.
                LocationInsertTask locationInsertTask = (LocationInsertTask) obj;
                DBManager dBManager2 = locationInsertTask.dbManager;
                Context context2 = locationInsertTask.context;
                String userId2 = locationInsertTask.jsContext.getUserId();
                dBManager2.getClass();
                LocationEvent locationEvent = new LocationEvent();
                locationEvent.packageName = userId2;
                locationEvent.time = String.valueOf(new Date().getTime());
                TaggedHandler locationEventDao = DBManager.getDatabase(context2).getLocationEventDao();
                ViewAnimations.runQuery((BaseDatabase) locationEventDao.primary, false, true, new InsertTask(8, locationEventDao, locationEvent));
                return;
            case 11:
                // Follows the same steps as the camera-event branch, writing a MicrophoneEvent
                // through the microphone DAO.
                MicMonitor micInsertTask = (MicMonitor) obj;
                DBManager dBManager3 = micInsertTask.dbManager;
                Context context3 = micInsertTask.context;
                String userId3 = micInsertTask.jsContext.getUserId();
                dBManager3.getClass();
                MicrophoneEvent microphoneEvent = new MicrophoneEvent();
                microphoneEvent.packageName = userId3;
                microphoneEvent.time = String.valueOf(new Date().getTime());
                SettingsFetcher microphoneEventDao = DBManager.getDatabase(context3).getMicrophoneEventDao();
                ViewAnimations.runQuery((BaseDatabase) microphoneEventDao.primary, false, true, new InsertTask(9, microphoneEventDao, microphoneEvent));
                return;
            case 12:
                CheckMicService checkMicService = (CheckMicService) obj;
                // Uses the same restart-or-consume pattern as the camera check, broadcasting
                // checkmic_runagain.
                if (!AdManager.stopRequested) {
                    checkMicService.serviceRunner.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(checkMicService.utils);
                    Intent intent2 = new Intent("checkmic_runagain");
                    intent2.setPackage(checkMicService.getPackageName());
                    checkMicService.sendBroadcast(intent2);
                } else {
                    int i5 = CheckMicService.UNSET_VALUE;
                    AdManager.stopRequested = false;
                }
                return;
            case 13:
                ClipboardBlockerService clipboardBlockerService = (ClipboardBlockerService) obj;
                // Uses the same restart-or-consume pattern, broadcasting blockclipboard_runagain.
                if (!AdManager.stopRequested) {
                    clipboardBlockerService.serviceRunner.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(clipboardBlockerService.utils);
                    Intent intent3 = new Intent("blockclipboard_runagain");
                    intent3.setPackage(clipboardBlockerService.getPackageName());
                    clipboardBlockerService.sendBroadcast(intent3);
                } else {
                    int i6 = ClipboardBlockerService.UNSET_VALUE;
                    AdManager.stopRequested = false;
                }
                return;
            case 14:
                DeferredAction deferredAction = (DeferredAction) obj;
                // The stored runnable runs at most once, because it is cleared after running. If
                // it throws, it is not cleared.
                Runnable runnable = deferredAction.target;
                if (runnable != null) {
                    runnable.run();
                    deferredAction.target = null;
                    return;
                }
                return;
            case 15:
                Dispatcher.dispatch((Dispatcher) obj);
                return;
            case 16:
                AdDialog adDialog = (AdDialog) obj;
                adDialog.dialogHelper.dismiss(adDialog);
                return;
            case 17:
                DisableCameraService disableCameraService = (DisableCameraService) obj;
                // Uses the same restart-or-consume pattern, broadcasting blockcam_runagain.
                if (!AdManager.stopRequested) {
                    disableCameraService.serviceRunner.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(disableCameraService.utils);
                    Intent intent4 = new Intent("blockcam_runagain");
                    intent4.setPackage(disableCameraService.getPackageName());
                    disableCameraService.sendBroadcast(intent4);
                } else {
                    int i7 = DisableCameraService.UNSET_VALUE;
                    AdManager.stopRequested = false;
                }
                return;
            case 18:
                DisableMicService disableMicService = (DisableMicService) obj;
                // Uses the same restart-or-consume pattern, broadcasting blockmic_runagain.
                if (!AdManager.stopRequested) {
                    disableMicService.serviceRunner.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(disableMicService.utils);
                    Intent intent5 = new Intent("blockmic_runagain");
                    intent5.setPackage(disableMicService.getPackageName());
                    disableMicService.sendBroadcast(intent5);
                } else {
                    int i8 = DisableMicService.UNSET_VALUE;
                    AdManager.stopRequested = false;
                }
                return;
            case 19:
                FakeLocationService fakeLocationService = (FakeLocationService) obj;
                // Uses the same restart-or-consume pattern through serviceRunnerReceiver,
                // broadcasting blockloc_runagain.
                if (!AdManager.stopRequested) {
                    fakeLocationService.serviceRunnerReceiver.start(ContextManager.appContext.getApplicationContext());
                    Objects.requireNonNull(fakeLocationService.keys);
                    Intent intent6 = new Intent("blockloc_runagain");
                    intent6.setPackage(fakeLocationService.getPackageName());
                    fakeLocationService.sendBroadcast(intent6);
                } else {
                    int i9 = FakeLocationService.STATE_IDLE;
                    AdManager.stopRequested = false;
                }
                return;
            case 20:
                File file = new File((String) obj);
                // If the first delete fails, it is retried through the absolute path, and the
                // result of that retry is ignored.
                if (file.exists() && !file.delete()) {
                    file.getAbsoluteFile().delete();
                    return;
                }
                return;
            case 21:
                AppLogsPresenter appLogsPresenter = (AppLogsPresenter) obj;
                // Logs are loaded before the adapter is refreshed, so the refresh sees the new
                // data.
                appLogsPresenter.loadLogs();
                appLogsPresenter.logsAdapter.refresh();
                return;
            case 22:
                FirewallAppsActivity firewallAppsActivity = (FirewallAppsActivity) obj;
                ((RecyclerView) firewallAppsActivity.binding.recyclerView).setAdapter(firewallAppsActivity.listAdapter);
                if (firewallAppsActivity.loadingIndicator.loaded) {
                    ((RecyclerView) firewallAppsActivity.binding.recyclerView).setVisibility(0);
                    firewallAppsActivity.loadingIndicator.hide();
                    return;
                }
                return;
            case 23:
                FontRequestLoader fontRequestLoader = (FontRequestLoader) obj;
                // Returns early, doing no fetch, when no listener is set.
                synchronized (fontRequestLoader.lock) {
                    if (fontRequestLoader.listener == null) {
                        return;
                    }
                }
                try {
                    FontFamilyResult fetchResult = fontRequestLoader.fetchResult();
                    int i10 = fetchResult.statusCode;
                    if (i10 == 2) {
                        synchronized (fontRequestLoader.lock) {
                        }
                    }
                    // Any nonzero status becomes an exception. The outer catch turns it into
                    // onFailed and still calls finish().
                    if (i10 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i10 + ")");
                    }
                    JsContext jsContext;
                    try {
                        int i11 = TraceConstants.SECTION_FLAG;
                        // Each Trace section opened here is closed on both the normal and the
                        // exception path. A failure while building the metadata closes its inner
                        // section, then the outer catch closes this one.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontConfig fontConfig = fontRequestLoader.config;
                        Context context4 = fontRequestLoader.context;
                        fontConfig.getClass();
                        FontFamilyResult[] fonts = new FontFamilyResult[]{fetchResult};
                        TypefaceImpl typefaceImpl = TypefaceHelper.impl;
                        Trace.beginSection(EmojiParser.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface createFromFontInfo;
                        try {
                            createFromFontInfo = TypefaceHelper.impl.createFromFontInfo(context4, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer load = FutureUtils.load(fontRequestLoader.context, fetchResult.uri);
                        // A missing mapped buffer or a null typeface is treated as a failure and
                        // reported through onFailed.
                        if (load == null || createFromFontInfo == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            jsContext = new JsContext(createFromFontInfo, EmojiParser.parseMetadata(load));
                        } catch (Throwable th2) {
                            int i13 = TraceConstants.SECTION_FLAG;
                            Trace.endSection();
                            throw th2;
                        }
                        Trace.endSection();
                    } catch (Throwable th3) {
                        int i14 = TraceConstants.SECTION_FLAG;
                        Trace.endSection();
                        throw th3;
                    }
                    Trace.endSection();
                    // The listener is read again under the lock, so the result goes only to a
                    // listener still set at delivery time.
                    synchronized (fontRequestLoader.lock) {
                        FipsModeChecker fipsModeChecker = fontRequestLoader.listener;
                        if (fipsModeChecker != null) {
                            fipsModeChecker.onLoaded(jsContext);
                        }
                    }
                    fontRequestLoader.finish();
                } catch (Throwable th4) {
                    synchronized (fontRequestLoader.lock) {
                        FipsModeChecker fipsModeChecker2 = fontRequestLoader.listener;
                        if (fipsModeChecker2 != null) {
                            fipsModeChecker2.onFailed(th4);
                        }
                    }
                    fontRequestLoader.finish();
                }
                return;
            case 24:
                Fragment fragment = (Fragment) obj;
                FragmentStateHolder stateHolder = fragment.stateHolder;
                Bundle savedState = fragment.savedState;
                // The saved bundle is handed to the registry, then the reference is cleared, so a
                // later run would pass null.
                stateHolder.registry.performRestore(savedState);
                fragment.savedState = null;
                return;
            case 25:
                Listener listener = (Listener) obj;
                // A null target is ignored. Otherwise the listener is notified with a null
                // argument.
                if (listener != null) {
                    listener.notifyListener(null);
                    return;
                }
                return;
            case 26:
                ServiceTask serviceTask = (ServiceTask) obj;
                Object lockRef = LocalVpnService.lock;
                if (serviceTask != null) {
                    int i15 = serviceTask.action;
                    LocalVpnService localVpnService = serviceTask.service;
                    // Action 0 starts the VPN immediately. Any other action schedules a reload 500
                    // ms later on a Handler bound to the calling thread's Looper, which therefore
                    // must have one.
                    switch (i15) {
                        case 0:
                            Object startLock = LocalVpnService.lock;
                            localVpnService.startVpn();
                            return;
                        default:
                            Object reloadLock = LocalVpnService.lock;
                            new Handler().postDelayed(new ReloadRunnable(localVpnService, 0), 500L);
                            return;
                    }
                }
                return;
            case 27:
                LocationActivity locationActivity = (LocationActivity) obj;
                int defaultFlag = LocationActivity.DEFAULT_FLAG;
                // Passes false to the activity's stop-state display.
                locationActivity.showStopState(false);
                return;
            case 28:
                ((MaterialButton) obj).refreshDrawableState();
                return;
            default:
                AppSettings appSettings = (AppSettings) obj;
                NavigationHelper navigationHelper = (NavigationHelper) appSettings.helper;
                // Nothing is applied when no navigation helper is set.
                if (navigationHelper != null) {
                    navigationHelper.apply((NavigationView) appSettings.drawerLayout, (NavigationView) appSettings.navigationView, true);
                    return;
                }
                return;
        }
    }
}
