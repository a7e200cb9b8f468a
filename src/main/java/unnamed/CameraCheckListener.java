package unnamed;

/** What the foreground-app checker tells the camera block: a listed app is in front, or not. */
public interface CameraCheckListener {
    void releaseCamera();

    void stopCameraService();
}
