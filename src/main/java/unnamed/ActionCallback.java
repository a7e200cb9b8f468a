package unnamed;

import android.view.View;

/** An accessibility action on a view under the name the pager role gives it. */
public interface ActionCallback extends ViewCommand {
    boolean onPreviousClick(View view);

    @Override
    default boolean onViewAction(View view) {
        return onPreviousClick(view);
    }
}
