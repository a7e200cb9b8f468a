package unnamed;

/** A drawer's layout params with its peeking flag. */
public class DrawerParams extends androidx.drawerlayout.widget.DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
