package unnamed;

/** The auto-scroller of a list: its view, timing and flags. */
public final class SmoothScroller {
    public ScrollableView view;
    public ScrollableView listView;
    public final ScrollState state = new ScrollState();
    public boolean running;
    public boolean first = true;
    public boolean sendTouch = true;

    public boolean isScrollable() {
        return listView != null && (listView.canScrollList(1) || listView.canScrollList(-1));
    }
}
