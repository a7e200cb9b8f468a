/*
 * Holds one StateData reference in a final field set at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateData state;

    public StateHolder(StateData state) {
        this.state = state;
    }
}
