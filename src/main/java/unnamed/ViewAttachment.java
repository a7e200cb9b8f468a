package unnamed;

/** Stand-in for a library internal under its lost name (a pending view change's attachment): only the members TaskRunnable uses. */
public final class ViewAttachment {
}
