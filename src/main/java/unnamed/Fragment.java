package unnamed;

import android.os.Bundle;

/** A fragment's state restore: its saved-state holder and the state to restore. */
public final class Fragment {
    public FragmentStateHolder stateHolder = new FragmentStateHolder();
    public Bundle savedState;
}
