/*
 * Holds the ten collaborators for one ad request. The constructor only stores the references.
 * attach wraps the listener and loads the config, signals, content source, load options and
 * wrapper into the holder's lock under its monitor. When a session flag is on, attach also wires
 * viewability and analytics tracking into the web view's session controller.
 */
package unnamed;

import j$.util.Objects;

public final class AdRequestInitializer {
    public final AdRequestConfig requestConfig;
    public final AdEventListener listener;
    public final AdSignals signals;
    public final AdContentSource params;
    public final AdLoadOptions callbacks;
    public final AdStateTracker stateTracker;
    public final AnalyticsTracker renderer;
    public final AdViewabilityTracker viewabilityTracker;
    public final AdSlotIdentifier slotId;
    public final AdSdkContext sdkContext;

    public AdRequestInitializer(AdRequestConfig requestConfig, AdEventListener listener, AdSignals signals,
                                AdContentSource params, AdLoadOptions callbacks, AdStateTracker stateTracker,
                                AnalyticsTracker renderer, AdViewabilityTracker viewabilityTracker,
                                AdSlotIdentifier slotId, AdSdkContext sdkContext) {
        this.requestConfig = requestConfig;
        this.listener = listener;
        this.signals = signals;
        this.params = params;
        this.callbacks = callbacks;
        this.stateTracker = stateTracker;
        this.renderer = renderer;
        this.viewabilityTracker = viewabilityTracker;
        this.slotId = slotId;
        this.sdkContext = sdkContext;
    }

    public final void attach(AdRequestHolder holder, AdWebViewApi webView) {
        AdRequestLock lock = holder.lock;
        AdEventListener listener = this.listener;
        // A null listener throws here, before the lock is touched and before any request state
        // changes.
        Objects.requireNonNull(listener);
        AdRequestWrapper wrapper = new AdRequestWrapper(1, listener);
        AdRequestConfig requestConfig = this.requestConfig;
        AdSignals signals = this.signals;
        AdContentSource params = this.params;
        AdLoadOptions callbacks = this.callbacks;
        AdStateTracker stateTracker = this.stateTracker;
        // The init call and the stateTracker assignment share one monitor. Code that synchronizes
        // on the same lock sees both changes together, never the config without its tracker.
        synchronized (lock) {
            lock.init(requestConfig, signals, params, callbacks, wrapper);
            lock.stateTracker = stateTracker;
        }
        AdFlagKey flagKey = AdFlags.SESSION_FLAG;
        // The flag value is cast to Boolean and unboxed, so a null read result would throw a
        // NullPointerException.
        boolean enabled = (Boolean) AdSettingsHolder.settings.flagReader.read(flagKey);
        // Session wiring is skipped when the flag is off, when there is no web view, or when the
        // view reports no ad state. Viewability is attached before the renderer, both with the
        // same context and slot id.
        if (enabled && webView != null && webView.getAdState() != null) {
            AdSessionController session = webView.getAdState();
            AdSdkContext sdkContext = this.sdkContext;
            AdSlotIdentifier slotId = this.slotId;
            session.attachViewability(sdkContext, slotId, this.viewabilityTracker);
            session.attachRenderer(sdkContext, slotId, this.renderer);
        }
    }
}
