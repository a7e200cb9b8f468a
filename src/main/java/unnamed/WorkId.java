/*
 * Pairs a work spec id with a generation; toString prints both, e.g.
 * WorkGenerationalId(workSpecId=a, generation=2). Equality is identity, since equals is not
 * overridden.
 */
package unnamed;

/** A work spec's id and generation. */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
