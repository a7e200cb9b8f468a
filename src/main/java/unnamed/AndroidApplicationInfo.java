/*
 * Holds a fixed description of an app: package name, version name, build version, the current
 * process's details and a list of the app's process details. The device manufacturer is not
 * stored; hashCode and toString read Build.MANUFACTURER each time they run. equals, hashCode and
 * toString cover the stored fields.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {

    public final String packageName;

    public final String versionName;

    public final String appBuildVersion;

    public final ProcessDetails currentProcessDetails;

    /**
     * Raw list; equals and hashCode use ArrayList's element-wise versions, so lists with equal
     * elements in the same order match.
     */
    public final ArrayList appProcessDetails;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        String manufacturer = Build.MANUFACTURER;
        // Each getClass call dereferences its value only to throw NullPointerException on null;
        // packageName and the process details are not checked.
        versionName.getClass();
        appBuildVersion.getClass();
        manufacturer.getClass();
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AndroidApplicationInfo) {
            AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) obj;
            if (this.packageName.equals(androidApplicationInfo.packageName) && ObjectsHelper.areEqual(this.versionName, androidApplicationInfo.versionName) && ObjectsHelper.areEqual(this.appBuildVersion, androidApplicationInfo.appBuildVersion)) {
                String str = Build.MANUFACTURER;
                if (ObjectsHelper.areEqual(str, str) && this.currentProcessDetails.equals(androidApplicationInfo.currentProcessDetails) && this.appProcessDetails.equals(androidApplicationInfo.appProcessDetails)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 chain: starting from packageName's hash, each step
        // multiplies the running sum by 31 and adds the next hash, in the order versionName,
        // appBuildVersion, manufacturer, current process, process list.
        return this.appProcessDetails.hashCode() + ((this.currentProcessDetails.hashCode() + ((Build.MANUFACTURER.hashCode() + ((this.appBuildVersion.hashCode() + ((this.versionName.hashCode() + (this.packageName.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName=" + this.versionName + ", appBuildVersion=" + this.appBuildVersion + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails=" + this.currentProcessDetails + ", appProcessDetails=" + this.appProcessDetails + ")";
    }
}
