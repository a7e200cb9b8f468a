/*
 * Gives ViewSlideCallback implementations an empty onSlide, so subclasses need not override it.
 */
package unnamed;

import android.view.View;

public abstract class AbstractSlideCallback implements ViewSlideCallback {
    @Override
    public void onSlide(View view, float offset) {
    }
}
