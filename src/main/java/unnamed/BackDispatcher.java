/*
 * Forwards to one OnBackPressedDispatcher; onBackPressed, dispatchBack and navigateBack all do
 * exactly the same thing.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen's OnBackPressedDispatcher, with its members under the names the screens call.
 */
public final class BackDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public BackDispatcher(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void addCallback(OnBackPressedCallback callback, LifecycleOwner owner) {
        // The dispatcher takes the owner first. The callback runs only while the owner is at least
        // started, and it is removed when the owner is destroyed.
        dispatcher.addCallback(owner, callback);
    }

    public void onBackPressed() {
        dispatcher.onBackPressed();
    }

    public void dispatchBack() {
        dispatcher.onBackPressed();
    }

    public void navigateBack() {
        dispatcher.onBackPressed();
    }
}
