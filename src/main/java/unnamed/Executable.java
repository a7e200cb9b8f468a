package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1, as the database runs it on a connection.
 */
public interface Executable extends Function1 {
    Object execute(Object obj);

    @Override
    default Object invoke(Object obj) {
        return execute(obj);
    }
}
