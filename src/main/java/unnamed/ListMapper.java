package unnamed;

/** Stand-in for a library internal under its lost name (WorkManager, a query of its database): only the members TaskRunnable uses. */
public final class ListMapper implements Executable {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    /** Kind 2: the ids of all unfinished work specs. */
    @Override
    public Object execute(Object connection) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        DatabaseCursor cursor = ((DatabaseConnection) connection).prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)");
        try {
            while (cursor.next()) ids.add(cursor.readString(0));
        } finally {
            cursor.close();
        }
        return ids;
    }
}
