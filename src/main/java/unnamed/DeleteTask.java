package unnamed;

import java.util.List;

/**
 * Runs a "DELETE ... WHERE id IN (?,...)" statement with the ids bound in list order. kind tells
 * the table (0 camera, 1 firewall logs, 2 location, 3 microphone); the SQL already names it.
 */
public final class DeleteTask implements Executable {
    public final int kind;
    public final String sql;
    public final List ids;

    public DeleteTask(int kind, String sql, List ids) {
        this.kind = kind;
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object execute(Object obj) {
        DatabaseCursor cursor = ((DatabaseConnection) obj).prepare(sql);
        try {
            int index = 1;
            for (Object id : ids) {
                if (id == null) {
                    cursor.bindNull(index);
                } else {
                    cursor.bindLong(index, ((Number) id).longValue());
                }
                index++;
            }
            cursor.step();
        } finally {
            cursor.close();
        }
        return NoResult.INSTANCE;
    }
}
