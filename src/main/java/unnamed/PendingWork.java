package unnamed;

/** Work that a callback completes. */
public interface PendingWork {
	void complete();
}
