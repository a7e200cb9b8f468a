package unnamed;

/**
 * The camera events DAO: its database and the insert adapter of TableCameraEvents.
 */
public class BannerHolder {
    public BaseDatabase database;
    public IntCache cache;
    // The edit-text helper role's view and check state, read by MultiRoleWrapper kind 2.
    public Object editText;
    public Object checkState;

    /** The text-field role: the edit text that ModalHolder kind 8 holds. */
    public BannerHolder(android.widget.EditText editText) {
        this.editText = editText;
    }

    public BannerHolder(BaseDatabase database) {
        this.database = database;
        this.cache = new IntCache(0);
    }

    // PurchaseActivity's banner role: the banner view and the layout it moves into.
    public Object bannerView;
    public Object container;

    public BannerHolder(android.app.Activity activity, android.view.View container) {
        this.bannerView = new android.widget.FrameLayout(activity);
        this.container = container;
    }
}
