package unnamed;

/** Stand-in for the consent SDK's debug switch (not served here). */
public final class DebugSettings {

    public static boolean isForced() {
        return false;
    }
}
