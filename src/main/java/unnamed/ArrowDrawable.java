package unnamed;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * DrawerArrowDrawable under the name the screens use.
 */
public final class ArrowDrawable extends DrawerArrowDrawable {

    public ArrowDrawable(Context context) {
        super(context);
    }
}
