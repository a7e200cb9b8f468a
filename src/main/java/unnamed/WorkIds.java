/*
 * Copies a spec record's id and generation into a new WorkId.
 */
package unnamed;

/** WorkId helpers. */
public final class WorkIds {
    public static WorkId fromSpec(WorkSpecRecord spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
