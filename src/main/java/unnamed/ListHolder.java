package unnamed;

/** A list item that tells its owner once it is ready. */
public final class ListHolder {
    public interface Owner {
        void onItemReady(ListHolder holder);
    }

    public Owner owner;
}
