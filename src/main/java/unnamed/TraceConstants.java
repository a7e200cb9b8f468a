package unnamed;

/** The trace section flag of the emoji font loader. */
public final class TraceConstants {
    public static int SECTION_FLAG = 0;
}
