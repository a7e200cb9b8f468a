package unnamed;

/** The continuation of a flow collection: its state label and result. */
public class CollectContinuation extends BaseContinuation {
    public final Object owner;
    public final BaseContinuation completion;
    public int label;

    public CollectContinuation(Object owner, BaseContinuation completion) {
        this.owner = owner;
        this.completion = completion;
    }
}
