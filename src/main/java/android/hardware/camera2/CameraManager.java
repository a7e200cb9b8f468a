/*
 * Declares native methods for registering camera availability callbacks, on a class that can never
 * be initialized because its static initializer throws.
 */
package android.hardware.camera2;

public final class CameraManager {
    // Stub class: initializing it always fails.
    static {
        // The if (true) wrapper is needed to compile, since Java rejects a static initializer that
        // cannot complete normally.
        if (true) {
            throw new NoClassDefFoundError();
        }
    }

    public native void registerAvailabilityCallback(@android.annotation.NonNull android.hardware.camera2.CameraManager$AvailabilityCallback callback, @android.annotation.Nullable android.os.Handler handler);

    public native void unregisterAvailabilityCallback(@android.annotation.NonNull android.hardware.camera2.CameraManager$AvailabilityCallback callback);
}
