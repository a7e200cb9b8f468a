/*
 * Callbacks for a selection starting, changing and being cleared.
 */
package unnamed;

public interface LifecycleCallbacks
{
    void onSelectionChanged();
    
    void onSelectionStarted();
    
    void onSelectionCleared();
}
