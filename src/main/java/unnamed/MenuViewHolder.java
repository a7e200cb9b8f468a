package unnamed;

/** A toolbar's menu view with its overflow presenter. */
public final class MenuViewHolder {
    public OverflowMenuController L;
}
