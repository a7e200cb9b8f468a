package unnamed;

/**
 * The main screen's view binding: its root (the drawer), the bound main content, the drawer and
 * the navigation view. The static flag tells whether the firewall screen checked its session.
 */
public final class AppSettings {
    public static boolean sessionChecked;

    public final Object root;
    public final Object contentBinding;
    /** The bound main content under the name DispatchRunnable4 reads. */
    public final Object content;
    public final Object drawerLayout;
    public final Object navigationView;
    public Object helper;

    public AppSettings(Object root, Object contentBinding, Object drawerLayout, Object navigationView) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.content = contentBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
