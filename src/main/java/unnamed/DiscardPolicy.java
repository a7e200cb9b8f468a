/*
 * Three states that tell whether samples pass through or are discarded.
 */
package unnamed;

public enum DiscardPolicy {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}
