/*
 * Holds one ThreadPoolHolder, created when the class loads and shared by every user of this field.
 */
package unnamed;

public abstract class SharedExecutors {
    public static final ThreadPoolHolder sharedExecutor = new ThreadPoolHolder(4);
}
