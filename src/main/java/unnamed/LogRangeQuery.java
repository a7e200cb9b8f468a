/*
 * Reads one page of the firewall log table through a prepared statement with the page size and
 * offset bound to it. Each result row becomes a FirewallLog, and the logs are returned in a list
 * in the order the query gives them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of firewall logs, newest first: at most count rows after skipping offset rows.
 */
public final class LogRangeQuery implements Executable {
    public final int count;
    public final int offset;

    public LogRangeQuery(int count, int offset) {
        this.count = count;
        this.offset = offset;
    }

    @Override
    public final Object execute(Object obj) {
        DatabaseCursor cursor = ((DatabaseConnection) obj).prepare("SELECT * FROM TableFirewallLogs ORDER BY id DESC LIMIT ? OFFSET ?");
        ArrayList list = new ArrayList();
        try {
            // Bind indexes start at 1 and follow the placeholder order, so count goes to LIMIT and
            // offset to OFFSET; count 100 and offset 200 give rows 201 to 300, counting down from
            // the highest id.
            cursor.bindLong(1, count);
            cursor.bindLong(2, offset);
            // Each column's index is looked up by name once, before the loop, so reading does not
            // depend on the table's column order.
            int idIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "id");
            int packageIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "packageName");
            int ipIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "ip");
            int domainIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "domain");
            int timeIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "time");
            int readIndex = ColumnLookup.getColumnIndexOrThrow(cursor, "isRead");
            while (cursor.step()) {
                FirewallLog log = new FirewallLog();
                log.id = (int) cursor.getLong(idIndex);
                // A SQL NULL in a text column stays a Java null rather than becoming an empty
                // string.
                log.packageName = cursor.isNull(packageIndex) ? null : cursor.getText(packageIndex);
                log.ip = cursor.isNull(ipIndex) ? null : cursor.getText(ipIndex);
                log.domain = cursor.isNull(domainIndex) ? null : cursor.getText(domainIndex);
                log.time = cursor.isNull(timeIndex) ? null : cursor.getText(timeIndex);
                // isRead is stored as an integer, and any nonzero value reads as true.
                log.isRead = cursor.getLong(readIndex) != 0;
                list.add(log);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
