/*
 * Two lookup tables, sized to the value counts of two enums, that map positions to small integers
 * for switch dispatch. Each assignment sits in its own try that catches only NoSuchFieldError.
 */
package unnamed;

public abstract class SwitchMapHolder {
    /**
     * Internal.enumValues(6) supplies only the length; entries 1 and 2 hold 1 and 2, and all other
     * entries stay 0.
     */
    public static final int[] purchaseStateMap = new int[Internal.enumValues(6).length];
    public static final int[] statusKindMap;

    static {
        try {
            purchaseStateMap[1] = 1;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

        try {
            purchaseStateMap[2] = 2;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

        // Index 4 is written, so StatusKind needs at least five values; the catches do not cover
        // an out-of-range index.
        statusKindMap = new int[StatusKind.values().length];
        try {
            statusKindMap[1] = 1;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

        try {
            statusKindMap[2] = 2;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

        try {
            statusKindMap[3] = 3;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

        try {
            statusKindMap[4] = 4;
        } catch (NoSuchFieldError unused) {
            /* ignore exceptions */
        }

    }
}
