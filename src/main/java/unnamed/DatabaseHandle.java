package unnamed;

import java.util.concurrent.Callable;

/** A database that runs a read in one transaction. */
public interface DatabaseHandle {
    Object runInTransaction(Callable query);
}
