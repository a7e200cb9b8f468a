package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A list that auto-scrolls while a drag hovers at its edge. */
public class ScrollableView extends ListView {
    public Runnable hoverRunnable;

    public ScrollableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
