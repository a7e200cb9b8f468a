package unnamed;

import java.util.concurrent.Callable;

/** A transaction body by kind; 8 returns the builder's work spec. */
public final class ProbeQuery implements Callable {
    public final int kind;
    public final ProbeResultBuilder builder;

    public ProbeQuery(int kind, ProbeResultBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public Object call() {
        return builder.result;
    }
}
