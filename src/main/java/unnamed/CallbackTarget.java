package unnamed;

/** A callback's target value. */
public class CallbackTarget {
    public Object value;
}
