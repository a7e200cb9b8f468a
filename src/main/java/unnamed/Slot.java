/*
 * Immutable record pairing an int id with a SlotType and a label taken from the description
 * argument.
 */
package unnamed;

public final class Slot {

    public Slot(final int slotId, final SlotType slotType, final String description) {
        this.id = slotId;
        this.type = slotType;
        this.label = description;
    }

    public final int id;
    public final SlotType type;
    public final String label;
}
