/*
 * Gathers, as constructor arguments, the context, configuration, task executor, processor,
 * database handle, work spec and tags a runner is built from. Every field but extras is final, so
 * extras alone can be set after construction.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** What a work runner is built from. */
public final class RunnerBuilder {
    public final Context context;
    public final Object configuration;
    public final Object taskExecutor;
    public final WorkProcessor processor;
    public final DatabaseHandle database;
    public final WorkSpecRecord spec;
    public final List tags;
    public Object extras;

    public RunnerBuilder(Context context, Object configuration, Object taskExecutor, WorkProcessor processor,
            DatabaseHandle database, WorkSpecRecord spec, List tags) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.processor = processor;
        this.database = database;
        this.spec = spec;
        this.tags = tags;
    }
}
