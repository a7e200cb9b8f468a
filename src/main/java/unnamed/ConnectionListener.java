package unnamed;

/** Stand-in for a library internal under its lost name: told when connectivity changes. */
public interface ConnectionListener {
    void setConnected(boolean connected);
}
