package unnamed;

/**
 * The side sheet's behaviour as DispatchRunnable2 kind 6 sees it: its drag helper (A), its state
 * (z, 2 = settling) and setState (x).
 */
public class SideSheetBehavior {
    public DragHelper A;
    public int z;
    public int state;

    public void x(int state) {
        this.state = state;
        this.z = state;
    }
}
