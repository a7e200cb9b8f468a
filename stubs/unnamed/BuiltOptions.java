package unnamed;

/** Stand-in for an image loader's option internals (not served here): only the members ServiceDispatcher calls. */
public final class BuiltOptions {
    public final OptionValue primary, secondary, tertiary, quaternary;
    public final RangeValue startValue, endValue;
    public final OptionExtra extra;

    public BuiltOptions(OptionValue primary, OptionValue secondary, OptionValue tertiary, OptionValue quaternary,
                        RangeValue startValue, RangeValue endValue, OptionExtra extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.startValue = startValue;
        this.endValue = endValue;
        this.extra = extra;
    }
}
