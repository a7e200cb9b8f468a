package unnamed;

/**
 * A source of crash-report breadcrumbs, attached to the host that records them.
 */
public interface BreadcrumbSource {
    void attach(Event2 eventHost);
}
