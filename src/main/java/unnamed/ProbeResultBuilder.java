package unnamed;

import java.util.List;

/** Reads a work spec and its tags for a run; result stays null when the spec is gone. */
public final class ProbeResultBuilder {
    public final WorkProcessor processor;
    public final List tags;
    public final String workSpecId;
    public final int kind;
    public WorkSpecRecord result;

    public ProbeResultBuilder(WorkProcessor processor, List tags, String workSpecId, int kind) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
        this.kind = kind;
    }
}
