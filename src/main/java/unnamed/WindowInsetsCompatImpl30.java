/*
 * Answers inset queries by type by converting the compat type mask and delegating to the wrapped
 * platform WindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatImpl30 extends WindowInsetsCompatBase {
    /**
     * A shared holder built from the full type mask with no platform insets.
     */
    public static final WindowInsetsHolder CONSUMED_INSETS = WindowInsetsHolder.create(InsetsTypeMask.all(), null);

    public WindowInsetsCompatImpl30(WindowInsetsHolder holder, WindowInsets insets) {
        super(holder, insets);
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int type) {
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeConverter.convert(type)));
    }

    @Override
    public InsetsValue getInsets(int type) {
        return InsetsValue.of(this.platformInsets.getInsets(InsetsTypeConverter.convert(type)));
    }

    /**
     * Accepts the root view and does nothing with it.
     */
    @Override
    public void setRootView(View rootView) {
    }
}
