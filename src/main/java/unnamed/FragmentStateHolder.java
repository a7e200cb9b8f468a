package unnamed;

import androidx.savedstate.SavedStateRegistryController;

/** A fragment's saved-state registry. */
public final class FragmentStateHolder {
    public SavedStateRegistryController registry;
}
