package unnamed;

/** AndroidX StaggeredGridLayoutManager with the gap check the posted step calls. */
public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void checkForGaps() {
        requestLayout();
    }
}
