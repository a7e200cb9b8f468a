package unnamed;

import android.view.View;

/** An accessibility action on a view (AccessibilityViewCommand), e.g. closing a drawer. */
public interface ViewCommand {
    boolean onViewAction(View view);
}
