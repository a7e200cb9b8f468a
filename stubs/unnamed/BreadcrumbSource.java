package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * A source of crash-report breadcrumbs, attached to the host that records them.
 */
public interface BreadcrumbSource {
    void attach(Event2 eventHost);
}
