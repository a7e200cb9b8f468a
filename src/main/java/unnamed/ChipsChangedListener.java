package unnamed;

import java.util.ArrayList;

/**
 * Told when the checked chips of a group change.
 */
public interface ChipsChangedListener {
    void onChipsChanged(ArrayList checkedIds);
}
