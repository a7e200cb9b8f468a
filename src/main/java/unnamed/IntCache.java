/*
 * Gives Room's insert adapter an INSERT statement and a binder for one of seven tables, both
 * chosen by the same kind. Room prepares the statement from createQuery and calls bind once per
 * entity, so each binder must fill the placeholders in the column order of its query. Text goes
 * through bindText, so a null field is stored as SQL NULL, and booleans are stored as 1 or 0.
 * INSERT OR ABORT makes a constraint clash, such as a duplicate key, fail the insert.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's EntityInsertAdapter for one table, chosen by kind: 0 camera events, 1 DNS records
 * (TextFields: domain, ip, time, ttl), 2 firewall apps, 3 blocked domains (String), 5 firewall
 * logs, 6 location events, 7 microphone events. An id of 0 is left for the table to assign.
 */
public final class IntCache extends EntityInsertAdapter {
    /**
     * createQuery and bind switch on this same value; any kind not listed, such as 4, falls to the
     * microphone-events case in both.
     */
    public final int kind;

    public IntCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // With nullif(?, 0), a bound id of 0 becomes NULL while an id of 12 stays 12.
                return "INSERT OR ABORT INTO `TableCameraEvents` (`id`,`packageName`,`time`,`isRead`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                // This query has no id column, so its four placeholders take TextFields first to
                // fourth in order.
                return "INSERT OR ABORT INTO `TableFirewallDns` (`domain`,`ip`,`time`,`ttl`) VALUES (?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `TableFirewallApps` (`id`,`packageName`,`isWifiDisallowed`,`isDataDisallowed`,`isWhitelist`,`saveLogs`,`notify`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `TableFirewallBlockedDomains` (`domain`) VALUES (?)";
            case 5:
                return "INSERT OR ABORT INTO `TableFirewallLogs` (`id`,`packageName`,`ip`,`domain`,`time`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `TableLocationEvents` (`id`,`packageName`,`time`,`isRead`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR ABORT INTO `TableMicrophoneEvents` (`id`,`packageName`,`time`,`isRead`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Placeholder indexes start at 1 and follow each query's column list.
        switch (kind) {
            case 0: {
                CameraEvent event = (CameraEvent) entity;
                bindEvent(statement, event.id, event.packageName, event.time, event.isRead);
                return;
            }
            case 1: {
                TextFields record = (TextFields) entity;
                bindText(statement, 1, record.first);
                bindText(statement, 2, record.second);
                bindText(statement, 3, record.third);
                // ttl is bound as text too, from the fourth field.
                bindText(statement, 4, record.fourth);
                return;
            }
            case 2: {
                FirewallApp app = (FirewallApp) entity;
                statement.bindLong(1, app.id);
                bindText(statement, 2, app.packageName);
                // Booleans bind as longs, true as 1 and false as 0, in the query's order from
                // isWifiDisallowed to notify.
                statement.bindLong(3, app.isWifiDisallowed ? 1 : 0);
                statement.bindLong(4, app.isDataDisallowed ? 1 : 0);
                statement.bindLong(5, app.isWhitelist ? 1 : 0);
                statement.bindLong(6, app.saveLogs ? 1 : 0);
                statement.bindLong(7, app.notify ? 1 : 0);
                return;
            }
            case 3:
                // Kind 3 takes the bare domain string as its entity, not a row object.
                bindText(statement, 1, (String) entity);
                return;
            case 5: {
                FirewallLog log = (FirewallLog) entity;
                statement.bindLong(1, log.id);
                bindText(statement, 2, log.packageName);
                bindText(statement, 3, log.ip);
                bindText(statement, 4, log.domain);
                // time is bound as the text it is held in, without conversion.
                bindText(statement, 5, log.time);
                statement.bindLong(6, log.isRead ? 1 : 0);
                return;
            }
            case 6: {
                LocationEvent event = (LocationEvent) entity;
                bindEvent(statement, event.id, event.packageName, event.time, event.isRead);
                return;
            }
            default: {
                MicrophoneEvent event = (MicrophoneEvent) entity;
                bindEvent(statement, event.id, event.packageName, event.time, event.isRead);
            }
        }
    }

    /**
     * Serves the three event tables, whose queries share one column order: id, packageName, time,
     * isRead.
     */
    private static void bindEvent(SQLiteStatement statement, int id, String packageName, String time, boolean isRead) {
        statement.bindLong(1, id);
        bindText(statement, 2, packageName);
        bindText(statement, 3, time);
        statement.bindLong(4, isRead ? 1 : 0);
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        // A null field is bound as SQL NULL rather than passed to bindText.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
