package unnamed;

/** Stand-in for an image loader's option internals (not served here): only the members ServiceDispatcher calls. */
public final class OptionsSource {
    public OptionValue primary, secondary, tertiary, quaternary;
    public RangeValue startValue, endValue;
    public OptionExtra extra;
}
