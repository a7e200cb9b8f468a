package unnamed;

/**
 * The main screen's view binding: its root (the drawer), the bound main content, the drawer and
 * the navigation view. The static flags tell whether a guard service is running.
 */
public final class AppSettings {
    public static boolean cameraCheckRunning, cameraCheckStopRequested, cameraWhitelistEnabled, micWhitelistEnabled,
            locationWhitelistEnabled, screenshotWhitelistEnabled, clipboardWhitelistEnabled;

    public final Object root;
    public final Object contentBinding;
    public final Object drawerLayout;
    public final Object navigationView;

    public AppSettings(Object root, Object contentBinding, Object drawerLayout, Object navigationView) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
