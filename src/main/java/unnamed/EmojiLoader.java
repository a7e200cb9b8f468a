package unnamed;

/** Loads the emoji metadata. */
public interface EmojiLoader {
    void load(EmojiLoadCallback callback);
}
