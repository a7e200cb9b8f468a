package unnamed;

import com.google.common.base.Function;

/** Stand-in for a Mobile Ads SDK internal (not served here): only the members SettingsFetcher calls. */
public final class ApplyFunction implements Function {
    public final int kind;
    public final AdSignalHolder holder;

    public ApplyFunction(int kind, AdSignalHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
