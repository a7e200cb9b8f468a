package unnamed;

/** Collects the values of a flow. */
public interface FlowCollector {
    void emit(Object value);
}
