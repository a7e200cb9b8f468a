/*
 * Immutable value holder for app, OS and device data, with equality, hashing and a string form
 * that cover all three fields.
 */
package unnamed;

public final class StaticSessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StaticSessionData) {
            StaticSessionData staticSessionData = (StaticSessionData) obj;
            // All three fields are expected to be non-null; a null field on this side throws
            // NullPointerException.
            if (this.appData.equals(staticSessionData.appData) && this.osData.equals(staticSessionData.osData) && this.deviceData.equals(staticSessionData.deviceData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes are mixed in the order app, OS, device with multiplier 1000003 and XOR, so equal
        // objects hash equally and the position of each part affects the result.
        return this.deviceData.hashCode() ^ ((((1000003 ^ this.appData.hashCode()) * 1000003) ^ this.osData.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.appData);
        String valueOf2 = String.valueOf(this.osData);
        String valueOf3 = String.valueOf(this.deviceData);
        StringBuilder sb = new StringBuilder(valueOf.length() + 23 + valueOf2.length() + 14 + valueOf3.length() + 2);
        sb.append("StaticSessionData{appData=");
        sb.append(valueOf);
        sb.append(", osData=");
        sb.append(valueOf2);
        sb.append(", deviceData=");
        sb.append(valueOf3);
        sb.append("}");
        return sb.toString();
    }
}
