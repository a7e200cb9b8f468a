package unnamed;

/** A toolbar's overflow menu: whether it shows (the action-menu presenter). */
public interface OverflowMenuController {
    boolean isOverflowShowing();
}
