package unnamed;

/** A suspended call's continuation. */
public class BaseContinuation {
    public Object result;
}
