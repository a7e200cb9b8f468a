/*
 * Loads the antispy native library when the class is first used and asks native code for an ad
 * unit string by integer location.
 */
package quavotro.antispy.customads;

public class AdUnitIdSource {
    static {
        System.loadLibrary("antispy");
    }
    public native String getAdUnit(int location);
}
