package unnamed;

/** Registers a listener entry; a role of TaggedHandler. */
public interface ListenerAttacher {
	ListenerRegistry attachListener(ListenerEntry entry);
}
