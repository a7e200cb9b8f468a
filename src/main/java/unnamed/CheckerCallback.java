package unnamed;

/** Told by a foreground-app checker to stop or release what the service blocks (ServiceDispatcher 12). */
public interface CheckerCallback {
    void stopService();

    void unbindService();
}
