/*
 * Wraps insets in an Impl whose consumed() builds a new holder from insets with the system window
 * part consumed, leaving this holder's insets as they were.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets with their implementation, which can give the consumed insets.
 */
public final class WindowInsetsHolder {
    public final Impl impl;

    public WindowInsetsHolder(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        public Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public WindowInsetsHolder consumed() {
            return new WindowInsetsHolder(insets.consumeSystemWindowInsets());
        }
    }
}
