/*
 * Keeps a running flag for a drawable whose drawing, alpha and colour-filter calls do nothing; it
 * reports itself as translucent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable redrawn on each animation step. */
public class PulseDrawable extends Drawable {
    public boolean running;

    /**
     * Only stores the flag; nothing here triggers a redraw.
     */
    public void refresh(boolean running) {
        this.running = running;
    }

    @Override public void draw(Canvas canvas) {}
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter colorFilter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
