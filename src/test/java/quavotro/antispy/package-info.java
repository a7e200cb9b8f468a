/**
 * The tests run with Robolectric's native graphics, so that text and views are measured as on a
 * device. One graphics mode for all keeps them in one sandbox, where the app's native library loads once.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package quavotro.antispy;

import org.robolectric.annotation.GraphicsMode;
