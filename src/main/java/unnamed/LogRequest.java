/*
 * Immutable log request holding wall-clock and uptime timestamps, client info, an optional numeric
 * and named log source, and the list of events. It has value equality, a matching hash and a
 * string form. The QoS tier is always the default and appears only as a constant in those three
 * methods.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBase) {
            LogRequest logRequest = (LogRequest) ((LogRequestBase) obj);
            // Both timestamps and clientInfo must match. clientInfo is dereferenced here, so it
            // must be non-null, and the same holds for logEvents below.
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
                Integer otherSource = logRequest.logSource;
                Integer source = this.logSource;
                String sourceName = this.logSourceName;
                // The source and the source name may be null on both sides and then count as
                // equal. The tier comparison is between the same default value, so it never
                // changes the result.
                if ((source != null ? source.equals(otherSource) : otherSource == null) && (sourceName != null ? sourceName.equals(logRequest.logSourceName) : logRequest.logSourceName == null) && this.logEvents.equals(logRequest.logEvents) && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does;
        // for example, 0x100000002 folds to 1 ^ 2 = 3. The usual chain then XORs in each field and
        // multiplies by 1000003.
        int hashCode = (((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003;
        long uptimeMs = this.requestUptimeMs;
        // A null logSource contributes 0.
        int hashCode2 = (((((hashCode ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        return ((((hashCode2 ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003) ^ this.logEvents.hashCode()) * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        QosTier qosTier = QosTier.DEFAULT;
        // The tier is appended straight after the event list, with no separator or label.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + qosTier + "}";
    }
}
