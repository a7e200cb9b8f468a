package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The drawer toggle's hold on the toolbar whose navigation button it drives.
 */
public final class ToolbarDelegate {
    public final Object toolbar;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDescription(int descriptionRes) {
        ((Toolbar) toolbar).setNavigationContentDescription(descriptionRes);
    }
}
