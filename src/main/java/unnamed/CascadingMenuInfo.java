package unnamed;

/** A showing menu of a cascading popup. */
public final class CascadingMenuInfo {
    public MenuBuilder menu;
}
