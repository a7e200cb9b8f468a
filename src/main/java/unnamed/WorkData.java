/*
 * Holds one WorkManager Data; EMPTY wraps Data.EMPTY and is one shared instance.
 */
package unnamed;

import androidx.work.Data;

/**
 * Hands on to WorkManager's Data.
 */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(Data.EMPTY);

    public final Data data;

    public WorkData(Data data) {
        this.data = data;
    }
}
