/*
 * Abstract base that holds one static int constant, assigned zero in a static initializer.
 */
package unnamed;

public abstract class ConstantHolder extends BaseHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
