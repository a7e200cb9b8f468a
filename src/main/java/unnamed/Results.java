/*
 * Provides NONE, one shared instance of a class without state.
 */
package unnamed;

public final class Results {
    public static final Results NONE = new Results();
}
