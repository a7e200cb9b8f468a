package unnamed;

/** The owner a callback is registered for. */
public class ListenerOwner {
}
