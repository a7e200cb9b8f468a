package unnamed;

import android.view.Choreographer;

/** The choreographer the animation frames are posted to. */
public final class ChoreographerHolder {
    public final Object choreographer = Choreographer.getInstance();
}
