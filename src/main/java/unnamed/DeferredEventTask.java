/*
 * Runs a deferred call on the measurement client's service: kind 0 clears a conditional user
 * property, and any other kind logs an event stamped with the timestamp and elapsedRealtime
 * inherited from TimedTask.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventTask extends TimedTask {
    public final String target;
    public final String eventName;
    public final Bundle params;
    public final int kind;
    public final MeasurementClient host;

    public DeferredEventTask(MeasurementClient client, String str, String str2, Bundle bundle, int i2) {
        super(client, true);
        this.kind = i2;
        // Both branches store the same values; if the super call returns, a null client reaches
        // throw null, which raises NullPointerException.
        switch (i2) {
            case 1:
                this.target = str;
                this.eventName = str2;
                this.params = bundle;
                if (client != null) {
                    this.host = client;
                    return;
                }
                throw null;
            default:
                this.target = str;
                this.eventName = str2;
                this.params = bundle;
                if (client != null) {
                    this.host = client;
                    return;
                }
                throw null;
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                MeasurementApi api = this.host.service;
                Preconditions.checkNotNull(api);
                api.clearConditionalUserProperty(this.target, this.eventName, this.params);
                return;
            default:
                // The time values are read from the base task's fields when the task runs, not
                // passed into the constructor.
                long timestamp = this.timestamp;
                long elapsed = this.elapsedRealtime;
                MeasurementApi eventApi = this.host.service;
                Preconditions.checkNotNull(eventApi);
                eventApi.logEventWithElapsedTime(this.target, this.eventName, this.params, true, true, timestamp, elapsed);
                return;
        }
    }
}
