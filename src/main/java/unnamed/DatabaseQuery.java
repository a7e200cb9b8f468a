/*
 * Runs one of many fixed operations, chosen by the integer code given at construction, on the
 * object passed to execute. Most codes run SQL on a DatabaseConnection. Read queries map rows into
 * event or app objects, count queries return an int, and UPDATE or DELETE statements are stepped
 * once and return null. A few codes instead inspect a node, a map entry, resources, a component or
 * a caller's cursor. Each cursor the method opens itself is closed in a finally block, and any
 * throwable, checked or not, leaves execute unchanged through rethrow.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class DatabaseQuery implements Executable {
    /**
     * Selects the branch in execute. Codes 0 to 28 have their own case, and any other value falls
     * to the default, which deletes every WorkProgress row.
     */
    public final int queryType;

    public DatabaseQuery(int i) {
        this.queryType = i;
    }

    /**
     * The second argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public DatabaseQuery(int i, Object unused) {
        this.queryType = i;
    }

    /**
     * The argument's expected type depends on queryType: a DatabaseConnection for the SQL codes,
     * otherwise a Node, Map.Entry, Scope, Request, Resources, DatabaseCursor or Component. A
     * mismatched type fails with a ClassCastException, which is rethrown as is.
     */
    @Override
    public final Object execute(Object obj) {
        try {
            switch (this.queryType) {
                case 0: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT COUNT(*) FROM TableCameraEvents WHERE isRead == 0");
                    try {
                        // COUNT(*) yields a single row, but if next() finds none the result falls
                        // back to 0. The long is narrowed to int before it is boxed.
                        return cursor.next() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 1: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT * FROM TableCameraEvents");
                    ArrayList list;
                    try {
                        // Column indices are resolved once by name, before the row loop, and
                        // reused for every row.
                        int idIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "id");
                        int packageIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "packageName");
                        int timeIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "time");
                        int readIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isRead");
                        list = new ArrayList();
                        while (cursor.next()) {
                            CameraEvent cameraEvent = new CameraEvent();
                            cameraEvent.id = (int) cursor.getLong(idIndex);
                            // Text columns are checked with isNull first, so an SQL NULL becomes a
                            // Java null instead of being passed to readString.
                            if (cursor.isNull(packageIndex)) {
                                cameraEvent.packageName = null;
                            } else {
                                cameraEvent.packageName = cursor.readString(packageIndex);
                            }
                            if (cursor.isNull(timeIndex)) {
                                cameraEvent.time = null;
                            } else {
                                cameraEvent.time = cursor.readString(timeIndex);
                            }
                            // isRead is stored as an integer, and any nonzero value counts as
                            // read; for example, 1 gives true and 0 gives false.
                            cameraEvent.isRead = ((int) cursor.getLong(readIndex)) != 0;
                            list.add(cameraEvent);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 2: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("UPDATE TableCameraEvents SET isRead = 1");
                    try {
                        // No rows are read here. next() is called once to step the write
                        // statement, and the finally block closes the cursor even if that throws.
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 3: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("DELETE FROM TableCameraEvents");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 4: {
                    Node node = (Node) obj;
                    // Narrows the Node to TypedNode. Any other Node type, and a null argument
                    // (instanceof is false), gives null.
                    return node instanceof TypedNode ? (TypedNode) node : null;
                }
                case 5: {
                    Map.Entry entry = (Map.Entry) obj;
                    // getClass() serves as a null check: a null entry throws NullPointerException
                    // before the key is read.
                    entry.getClass();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(" : ");
                    // Object arrays are expanded with Arrays.toString, so key "a" with value {1,
                    // 2} gives "a : [1, 2]". Other values, primitive arrays included, are appended
                    // through String.valueOf.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    sb.append(value);
                    return sb.toString();
                }
                // Null-checks the Scope and always returns Results.NONE.
                case 6: {
                    ((Scope) obj).getClass();
                    return Results.NONE;
                }
                case 7: {
                    // Maps each TableFirewallApps row to a FirewallApp. The five flag columns hold
                    // integers, where any nonzero value means true.
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT * FROM TableFirewallApps");
                    ArrayList list;
                    try {
                        int idIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "id");
                        int packageIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "packageName");
                        int wifiIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isWifiDisallowed");
                        int dataIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isDataDisallowed");
                        int whitelistIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isWhitelist");
                        int saveLogsIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "saveLogs");
                        int notifyIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "notify");
                        list = new ArrayList();
                        while (cursor.next()) {
                            FirewallApp firewallApp = new FirewallApp();
                            firewallApp.id = (int) cursor.getLong(idIndex);
                            if (cursor.isNull(packageIndex)) {
                                firewallApp.packageName = null;
                            } else {
                                firewallApp.packageName = cursor.readString(packageIndex);
                            }
                            firewallApp.isWifiDisallowed = ((int) cursor.getLong(wifiIndex)) != 0;
                            firewallApp.isDataDisallowed = ((int) cursor.getLong(dataIndex)) != 0;
                            firewallApp.isWhitelist = ((int) cursor.getLong(whitelistIndex)) != 0;
                            firewallApp.saveLogs = ((int) cursor.getLong(saveLogsIndex)) != 0;
                            firewallApp.notify = ((int) cursor.getLong(notifyIndex)) != 0;
                            list.add(firewallApp);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 8: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("DELETE FROM TableFirewallBlockedDomains");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 9: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT domain FROM TableFirewallBlockedDomains");
                    ArrayList list;
                    try {
                        list = new ArrayList();
                        while (cursor.next()) {
                            // Keeps every row in cursor order; a NULL domain becomes a null list
                            // element rather than being skipped.
                            list.add(cursor.isNull(0) ? null : cursor.readString(0));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 10: {
                    // Marks every firewall log row as read by setting isRead to 1.
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("UPDATE TableFirewallLogs SET isRead = 1");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 11: {
                    // Counts only unread log rows, while code 12 counts all of them.
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT COUNT(*) FROM TableFirewallLogs WHERE isRead == 0");
                    try {
                        return cursor.next() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 12: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT COUNT(*) FROM TableFirewallLogs");
                    try {
                        return cursor.next() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 13: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("DELETE FROM TableFirewallLogs");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                // Null-checks the Scope and calls describe on the ProcessMonitor entry from
                // ServiceRegistry. If neither throws, it returns a BooleanResult of true.
                case 14: {
                    ((Scope) obj).getClass();
                    ServiceRegistry.of(ProcessMonitor.class).describe();
                    android.os.Process.myPid();
                    return new BooleanResult(true);
                }
                case 15: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT COUNT(*) FROM TableLocationEvents WHERE isRead == 0");
                    try {
                        return cursor.next() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 16: {
                    // Uses the same row mapping as code 1, but reads TableLocationEvents into
                    // LocationEvent objects.
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT * FROM TableLocationEvents");
                    ArrayList list;
                    try {
                        int idIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "id");
                        int packageIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "packageName");
                        int timeIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "time");
                        int readIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isRead");
                        list = new ArrayList();
                        while (cursor.next()) {
                            LocationEvent locationEvent = new LocationEvent();
                            locationEvent.id = (int) cursor.getLong(idIndex);
                            if (cursor.isNull(packageIndex)) {
                                locationEvent.packageName = null;
                            } else {
                                locationEvent.packageName = cursor.readString(packageIndex);
                            }
                            if (cursor.isNull(timeIndex)) {
                                locationEvent.time = null;
                            } else {
                                locationEvent.time = cursor.readString(timeIndex);
                            }
                            locationEvent.isRead = ((int) cursor.getLong(readIndex)) != 0;
                            list.add(locationEvent);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 17: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("UPDATE TableLocationEvents SET isRead = 1");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 18: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("DELETE FROM TableLocationEvents");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 19: {
                    // Uses the same mapping as codes 1 and 16, for TableMicrophoneEvents. Note
                    // that in this group code 21 deletes and code 22 marks rows read, the reverse
                    // of the camera and location ordering.
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT * FROM TableMicrophoneEvents");
                    ArrayList list;
                    try {
                        int idIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "id");
                        int packageIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "packageName");
                        int timeIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "time");
                        int readIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isRead");
                        list = new ArrayList();
                        while (cursor.next()) {
                            MicrophoneEvent microphoneEvent = new MicrophoneEvent();
                            microphoneEvent.id = (int) cursor.getLong(idIndex);
                            if (cursor.isNull(packageIndex)) {
                                microphoneEvent.packageName = null;
                            } else {
                                microphoneEvent.packageName = cursor.readString(packageIndex);
                            }
                            if (cursor.isNull(timeIndex)) {
                                microphoneEvent.time = null;
                            } else {
                                microphoneEvent.time = cursor.readString(timeIndex);
                            }
                            microphoneEvent.isRead = ((int) cursor.getLong(readIndex)) != 0;
                            list.add(microphoneEvent);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 20: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("SELECT COUNT(*) FROM TableMicrophoneEvents WHERE isRead == 0");
                    try {
                        return cursor.next() ? (int) cursor.getLong(0) : 0;
                    } finally {
                        cursor.close();
                    }
                }
                case 21: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("DELETE FROM TableMicrophoneEvents");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 22: {
                    DatabaseCursor cursor = ((DatabaseConnection) obj).query("UPDATE TableMicrophoneEvents SET isRead = 1");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
                case 23: {
                    ((Request) obj).getClass();
                    // Never returns normally: after the null check it always throws
                    // RequestException with code 0, and the outer catch rethrows it unchanged.
                    throw new RequestException(0);
                }
                // uiMode & 48 keeps only the night bits (Configuration.UI_MODE_NIGHT_MASK), and 32
                // is UI_MODE_NIGHT_YES. For example, uiMode 33 gives 33 & 48 = 32, so the result
                // is true.
                case 24: {
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    // night mode is active
                    return (resources.getConfiguration().uiMode & 48) == 32;
                }
                case 25: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // DISTINCT collapses repeated work_spec_id values, so each one appears in the
                    // list once, in cursor order.
                    DatabaseCursor cursor = connection.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList list;
                    try {
                        list = new ArrayList();
                        while (cursor.next()) {
                            list.add(cursor.readString(0));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
                case 26: {
                    DatabaseCursor databaseCursor = (DatabaseCursor) obj;
                    databaseCursor.getClass();
                    // Steps the caller's cursor once and reports whether a row was there. This
                    // case does not close the cursor; it stays with the caller.
                    return Boolean.valueOf(databaseCursor.next());
                }
                case 27: {
                    DatabaseCursor databaseCursor = (DatabaseCursor) obj;
                    databaseCursor.getClass();
                    // Reads column 0 of every remaining row as an int id into an IdSet, which
                    // SetFactory.build turns into the result. The cursor is left open for the
                    // caller.
                    IdSet ids = new IdSet();
                    while (databaseCursor.next()) {
                        ids.add(Integer.valueOf((int) databaseCursor.getLong(0)));
                    }
                    return SetFactory.build(ids);
                }
                case 28: {
                    Component component = (Component) obj;
                    component.getClass();
                    // Returns the runtime class's simple name; for example, an instance of a
                    // nested class Outer.Inner gives "Inner".
                    return component.getClass().getSimpleName();
                }
                default: {
                    // Any code outside 0 to 28 lands here. It deletes every WorkProgress row and
                    // returns NoResult.INSTANCE rather than null.
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    DatabaseCursor cursor = connection.query("DELETE FROM WorkProgress");
                    try {
                        cursor.next();
                    } finally {
                        cursor.close();
                    }
                    return NoResult.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Goes through the generic helper so that checked exceptions from the connection or
            // cursor escape execute without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and the original throwable object is
        // thrown. The RuntimeException return type only lets a caller write throw rethrow(...).
        throw (T) thrown;
    }
}
