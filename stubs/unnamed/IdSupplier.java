package unnamed;

/** Stand-in for a library internal under its lost name (Play services app set id): only the members TaskRunnable uses. */
public interface IdSupplier {
    Object fetch() throws Exception;
}
