package unnamed;

/** The peek of a drawer from its edge: the layout, its drag helper and the edge's gravity. */
public final class DrawerHelper {
    public DrawerLayout drawerLayout;
    public EdgeDragger dragger;
    public int gravity = android.view.Gravity.LEFT;

    /** The drag helper of the edge with its edge size. */
    public static final class EdgeDragger {
        public int edgeSize;
        public androidx.customview.widget.ViewDragHelper helper;

        public void smoothSlideViewTo(android.view.View view, int left, int top) {
            if (helper != null) helper.smoothSlideViewTo(view, left, top);
        }
    }
}
