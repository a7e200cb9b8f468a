/*
 * Abstract base on ComponentBase that adds one constant, DEFAULT_FLAGS, set to 0.
 */
package unnamed;

public abstract class BaseLimits extends ComponentBase
{
    public static final int DEFAULT_FLAGS;

    static
    {
        DEFAULT_FLAGS = 0;
    }
}
