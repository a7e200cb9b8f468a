/*
 * Routes Android broadcasts to one of several owners, such as the firewall VPN, the clipboard,
 * camera, microphone, location and screenshot blockers, the screen and audio trackers, and a
 * measurement service. The int chosen at construction fixes which branch of onReceive runs, and
 * the target object is cast to the type that branch expects. Most branches check the intent action
 * and then call methods on the target or queue work on an executor, so the slow work runs off the
 * receiver thread. Kind and target must be paired correctly, since a wrong pair fails with a
 * ClassCastException when the first broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.widget.TextView;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.services.ScreenshotBlockerService;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Map;

/**
 * BroadcastReceiver shared by several owners: {@link #kind} selects how a broadcast is handled and
 * {@link #target} holds the owner the broadcast is delivered to.
 */
public final class BroadcastDispatchReceiver extends BroadcastReceiver {
    /**
     * Branch selector for onReceive: values 0 to 17 have their own case, and any other value, such
     * as the 18 set by the MeasurementService constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Owner the selected branch acts on, cast on every broadcast to the type that branch needs; it
     * is never replaced after construction.
     */
    public final Object target;

    /**
     * The no-argument form binds to the shared ScreenStateTracker instance with kind 15, so it
     * only reacts to the SCREEN_OFF and SCREEN_ON actions.
     */
    public BroadcastDispatchReceiver() {
        this.kind = 15;
        this.target = ScreenStateTracker.instance;
    }

    public BroadcastDispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The query argument is not stored; only the sink is kept, and kind 12 forwards just the
     * AUDIO_BECOMING_NOISY action to it.
     */
    public BroadcastDispatchReceiver(WorkSpecQuery query, EventSink sink) {
        this.kind = 12;
        this.target = sink;
    }

    /**
     * No case handles 18, so this receiver always runs the default branch that checks for
     * measurement actions.
     */
    public BroadcastDispatchReceiver(MeasurementService service) {
        this.kind = 18;
        this.target = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                LocalVpnService service = (LocalVpnService) this.target;
                // A null intent or action ends the call before any service state is touched; every
                // action that is not matched below is ignored.
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                // Stopping closes the tunnel and clears the reference before stopSelf, so later
                // code that checks tunInterface for null sees it as closed; a failure while
                // closing is swallowed and the service still stops.
                if (intent.getAction().equals("action_stop_firewall")) {
                    service.stopVpn();
                    try {
                        if (service.tunInterface != null) {
                            service.tunInterface.close();
                            service.tunInterface = null;
                        }
                    } catch (Exception ignored) {
                    }

                    service.stopSelf();
                } else if (intent.getAction().equals("action_restart_firewall")) {
                    // The tunnel is torn down only when one exists, so a restart on a service with
                    // no tunnel goes straight to queuing the rebuild.
                    try {
                        if (service.tunInterface != null) {
                            service.stopVpn();
                            try {
                                if (service.tunInterface != null) {
                                    service.tunInterface.close();
                                    service.tunInterface = null;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // The restart goes through the same TaskRunnable kind 28 as the app
                    // reload, which passes null instead of a follow-up task.
                    ServiceTask restartTask = new ServiceTask(service, 1);
                    DBManager.executor.execute(new TaskRunnable(28, service, restartTask));
                } else if (intent.getAction().equals("action_reload_firewall_apps")) {
                    DBManager.executor.execute(new TaskRunnable(28, service, null));
                } else if (intent.getAction().equals("action_reload_firewall_blocked_domains")) {
                    DBManager.executor.execute(new ReloadRunnable(service, 5));
                } else if (intent.getAction().equals("action_cleanup_dns")) {
                    // The DNS and log cleanups run on the DBManager executor through
                    // ChannelSetupRunnable, with mode 0 for DNS and 1 for logs, and get this
                    // receiver and the context.
                    DBManager.executor.execute(new ChannelSetupRunnable(this, context, 0));
                } else if (intent.getAction().equals("action_cleanup_logs")) {
                    SharedPreferences preferences = service.prefs;
                    // The log cleanup is skipped only when this preference has been stored as
                    // false; a missing key counts as true.
                    if (preferences.getBoolean("9p7ob3xTQz", true)) {
                        DBManager.executor.execute(new ChannelSetupRunnable(this, context, 1));
                    }
                }

            }
            break;

            case 1: {
                ((Task) this.target).onReceived();
            }
            break;

            case 2: {
                // Calling getClass on each argument throws a NullPointerException if context or
                // intent is null, before the handler sees the intent.
                context.getClass();
                intent.getClass();
                ((IntentHandler) this.target).handle(intent);
            }
            break;

            case 3: {
                ClipboardBlockerService service = (ClipboardBlockerService) this.target;
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                // Turning the whitelist on starts the clipboard check; turning it off stops any
                // running checker and schedules the blocker again. An intent with no extras
                // changes nothing.
                if (intent.getAction().equals("action_activate_clipboard_white_list")) {
                    if (intent.getExtras() != null) {
                        if (intent.getBooleanExtra("extra_whitelist_active_state", false)) {
                            service.registerClipboardCheck();
                        } else {
                            if (service.checker != null) {
                                service.checker.stop();
                            }

                            if (service.clipboardBlocker != null) {
                                service.clipboardBlocker.schedule();
                            }
                        }
                    }
                } else if (intent.getAction().equals("action_change_clipboard_blocking_time")) {
                    // The pending block is cancelled before it is scheduled again, so the new
                    // blocking time replaces the old one instead of being added beside it.
                    if (service.clipboardBlocker != null) {
                        service.clipboardBlocker.cancel();
                        service.clipboardBlocker.schedule();
                    }
                }

            }
            break;

            case 4: {
                ClipboardBlocker blocker = (ClipboardBlocker) this.target;
                // Unlike the other service cases, the intent itself is not checked for null here,
                // only its action.
                if (intent.getAction() == null) {
                    return;
                }

                if (intent.getAction().equals("block_clipboard")) {
                    // The stored choice picks the delay: 3, which is also the value when the key
                    // is missing, gives one hour, 4 gives six hours and 5 gives twenty-four. Any
                    // other value leaves the delay unchanged.
                    switch (((SharedPreferences) blocker.contextHolder).getInt("gjkQGUzbBt", 3)) {
                        default:
                            break;
                        case 3:
                            blocker.setDelay(ClipboardBlocker.hours(1));
                            break;
                        case 4:
                            blocker.setDelay(ClipboardBlocker.hours(6));
                            break;
                        case 5:
                            blocker.setDelay(ClipboardBlocker.hours(24));
                            break;
                    }
                }

            }
            break;

            case 5: {
                DisableCameraService service = (DisableCameraService) this.target;
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                // Only the whitelist action with extras present is handled. When the flag is off,
                // the checker is stopped and the camera is blocked again at once.
                if (intent.getAction().equals("action_activate_camera_white_list") && intent.getExtras() != null) {
                    if (intent.getBooleanExtra("extra_whitelist_active_state", false)) {
                        service.registerCameraCheck();
                    } else {
                        if (service.checker != null) {
                            service.checker.stop();
                        }

                        service.cameraBlocker.block();
                    }
                }

            }
            break;

            case 6: {
                DisableMicService service = (DisableMicService) this.target;
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                // Same pattern as the camera case: turning the flag off stops the checker and
                // blocks the microphone, passing the service to the blocker.
                if (intent.getAction().equals("action_activate_mic_white_list") && intent.getExtras() != null) {
                    if (intent.getBooleanExtra("extra_whitelist_active_state", false)) {
                        service.registerMicCheck();
                    } else {
                        if (service.checker != null) {
                            service.checker.stop();
                        }

                        service.micBlocker.block(service);
                    }
                }

            }
            break;

            case 7: {
                FakeLocationService service = (FakeLocationService) this.target;
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                if (intent.getAction().equals("action_activate_location_white_list")) {
                    if (intent.getExtras() != null) {
                        boolean whitelistActive = intent.getBooleanExtra("extra_whitelist_active_state", false);
                        // Nothing happens unless locationBlocked is set. Turning the flag on
                        // starts the location check, and turning it off stops the checker and
                        // switches the mock provider back on.
                        if (whitelistActive && service.locationBlocked) {
                            service.startLocationCheck();
                        } else if (service.locationBlocked) {
                            if (service.locationChecker != null) {
                                service.locationChecker.stop();
                            }

                            if (service.locationBlocker != null) {
                                service.locationBlocker.enableMockProvider(service);
                            }
                        }
                    }
                }

            }
            break;

            case 8: {
                ScreenshotBlockerService service = (ScreenshotBlockerService) this.target;
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                if (intent.getAction().equals("action_activate_screenshot_white_list")) {
                    if (intent.getExtras() != null) {
                        if (intent.getBooleanExtra("extra_whitelist_active_state", false)) {
                            service.startScreenshotCheck();
                        } else {
                            if (service.screenshotChecker != null) {
                                service.screenshotChecker.stop();
                            }

                            // After the checker stops, the overlay permission is requested again,
                            // and the service is stopped only if the overlay still is not active
                            // afterwards.
                            service.ensureOverlayPermission();
                            if (!service.overlayHelper.isActive()) {
                                service.stopIfNoPermission();
                            }
                        }
                    }
                } else if (intent.getAction().equals("action_change_watermark")) {
                    boolean watermarkVisible;
                    watermarkVisible = intent.getBooleanExtra("extra_watermark_visibility", true);
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden watermark
                    // keeps its layout space. The visibility extra defaults to true, which means
                    // visible.
                    if (watermarkVisible) {
                        if (service.overlayHelper.viewProvider != null) {
                            ((TextView) service.overlayHelper.viewProvider).setVisibility(0);
                        }
                    } else {
                        if (service.overlayHelper.viewProvider != null) {
                            ((TextView) service.overlayHelper.viewProvider).setVisibility(4);
                        }
                    }
                }

            }
            break;

            case 9: {
                AsyncWorker worker = (AsyncWorker) this.target;
                // The worker task is queued on AsyncWorker's own executor with mode 2, not on
                // DBManager's.
                AsyncWorker.executor.execute(new WorkerTask(worker, 2));
            }
            break;

            case 10: {
                ((SyncTask) this.target).update();
            }
            break;

            case 11: {
                ((Scheduler) this.target).handle(3);
            }
            break;

            case 12: {
                // The equals call is made on the constant, so a null action simply does not match.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((EventSink) this.target).dispatch(new Event(4));
                }
            }
            break;

            case 13: {
                // Matching receivers are first copied into a list under the registry lock and then
                // called. A receiver that changes scopeRegistry from its onReceive, on the same
                // thread, therefore does not disturb the map while it is being iterated.
                synchronized (this.target) {
                    ArrayList matchingReceivers = new ArrayList();
                    ReceiverRegistry registry = (ReceiverRegistry) this.target;
                    for (Map.Entry entry : registry.scopeRegistry.entrySet()) {
                        IntentFilter filter = (IntentFilter) entry.getValue();
                        if (filter.hasAction(intent.getAction())) {
                            matchingReceivers.add((BroadcastReceiver) entry.getKey());
                        }

                    }

                    // Each matching receiver gets the same context and intent, in the order the
                    // map iteration returned them.
                    int count = matchingReceivers.size();
                    for (int index = 0; index < count; index++) {
                        BroadcastReceiver receiver = (BroadcastReceiver) matchingReceivers.get(index);
                        receiver.onReceive(context, intent);
                    }

                }
            }
            break;

            case 14: {
                // A ContextTask of kind 29 holding this receiver and the context runs on the
                // executor kept in the target's context field.
                ContextTask task = new ContextTask(29, this, context);
                ((ExecutorHolder) this.target).context.execute(task);
            }
            break;

            case 15: {
                ScreenStateTracker tracker = (ScreenStateTracker) this.target;
                // The action is read without a null check. SCREEN_OFF tells the listeners true and
                // sets scopeRegistry to true, and SCREEN_ON reports and stores false.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    tracker.dispatch(true, tracker.listeners);
                    tracker.scopeRegistry = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    tracker.dispatch(false, tracker.listeners);
                    tracker.scopeRegistry = false;
                }

            }
            break;

            case 16: {
                // A sticky broadcast delivered at registration only reports the existing state, so
                // it is skipped and only real changes reach the handler.
                if (isInitialStickyBroadcast()) {
                    return;
                }

                AudioRouteHandler handler = (AudioRouteHandler) this.target;
                // The new audio route is built from the intent together with the handler's current
                // state, routed device and current value, then passed back to update.
                handler.update(AudioRouteUtil.fromIntent(context, intent, (AudioState) handler.state, (AudioDeviceInfo) handler.routedDevice, handler.getCurrent()));
            }
            break;

            case 17: {
                UserPresenceState presence = (UserPresenceState) this.target;
                // USER_PRESENT sets the flag to true, and SCREEN_OFF sets it back to false. Every
                // other action leaves the flag as it is.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    presence.contextHolder = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    presence.contextHolder = false;
                }

            }
            break;

            default: {
                MeasurementService service = (MeasurementService) this.target;
                // A null intent or a null action is logged as an error and ignored, so the
                // measurement service never works on missing input.
                if (intent == null) {
                    MeasurementService.ensureInitialized(service.xmlProvider);
                    service.xmlProvider.errorLog.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    MeasurementService.ensureInitialized(service.xmlProvider);
                    service.xmlProvider.errorLog.log("App receiver called with null action");
                    return;
                }

                // The switch on hashCode only narrows the candidates; each case calls equals
                // again, because different strings can share a hash, and logs an unknown action if
                // the text does not match.
                switch (action.hashCode()) {
                    case -1928239649: {
                        if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            MeasurementService.ensureInitialized(service.xmlProvider);
                            service.xmlProvider.errorLog.log("App receiver called with unknown action");
                            return;
                        } else {
                            FeatureFlags.init();
                            // TRIGGERS_AVAILABLE is ignored without any log when the triggers flag
                            // is off. When it is on, the work is posted as QueuedTask 11 instead
                            // of running here.
                            if (!service.viewProvider.isEnabled((String) null, FeatureFlag.TRIGGERS_ENABLED)) {
                                return;
                            } else {
                                MeasurementService.ensureInitialized(service.xmlProvider);
                                service.xmlProvider.verboseLog.log("App receiver notified triggers are available");
                                MeasurementService.ensureInitialized(service.yieldProvider);
                                service.yieldProvider.post(new QueuedTask(11, service));
                                return;
                            }
                        }
                    }

                    case 1279883384: {
                        if (!action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            MeasurementService.ensureInitialized(service.xmlProvider);
                            service.xmlProvider.errorLog.log("App receiver called with unknown action");
                            return;
                        } else {
                            MeasurementService.ensureInitialized(service.xmlProvider);
                            service.xmlProvider.verboseLog.log("[sgtm] App Receiver notified batches are available");
                            MeasurementService.ensureInitialized(service.yieldProvider);
                            // A BATCHES_AVAILABLE notice is logged at verbose level and then
                            // posted as QueuedTask 8.
                            service.yieldProvider.post(new QueuedTask(8, this));
                        }
                    }
                    break;

                    // Any action whose hash matches neither case is logged as unknown and dropped.
                    default: {
                        MeasurementService.ensureInitialized(service.xmlProvider);
                        service.xmlProvider.errorLog.log("App receiver called with unknown action");
                    }
                }

            }
        }

    }

}
