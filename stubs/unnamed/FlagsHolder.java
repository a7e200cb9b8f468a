package unnamed;

import java.util.function.Supplier;

/** Ads SDK start-up flags; both are off here. */
public final class FlagsHolder {
    public static final Supplier<Boolean> backgroundFlag = () -> false;
    public static final Supplier<Boolean> callingThreadFlag = () -> false;
}
