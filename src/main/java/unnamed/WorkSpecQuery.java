/*
 * Maps a numeric query type to one prepared SQL statement on a DatabaseConnection that arrives as
 * a plain Object, binds the instance's single string as parameter 1, steps the cursor and turns
 * the rows into the value execute returns. Cases 0 to 23 and the default run inline inside
 * execute's switch, while cases 24 to 28 hand off to private helpers that follow the same prepare,
 * bind, step and close sequence on workspec rows. Every path closes its cursor in a finally block,
 * and any throwable is passed to sneakyThrow so checked exceptions leave execute unwrapped.
 * Results differ by case: mapped row objects, string lists, Boolean, Integer, Long, a state value,
 * UnitValue.INSTANCE or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runs one database statement, chosen by {@code queryType}, with {@code workSpecId} bound as its only argument.
 */
public final class WorkSpecQuery implements Executable {
    /**
     * Selects which statement execute runs: values 0 to 28 each have their own case, and any other
     * value, including negatives, falls to the default branch, which deletes the workspec row
     * whose id equals workSpecId.
     */
    public final int queryType;
    /**
     * The one value bound as parameter 1 in every statement; depending on queryType it is matched
     * against a package name, domain, ip, preference key, work name, prerequisite id or workspec
     * id, not only a work spec id.
     */
    public final String workSpecId;

    /**
     * Parameters come in the order id then type, the reverse of the field declarations, so
     * positional call sites must pass the string first. Both fields are final, so an instance
     * always runs the same statement and can be executed again on another connection.
     */
    public WorkSpecQuery(String workSpecId, int queryType) {
        this.queryType = queryType;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object execute(Object databaseObject) {
        try {
            // Cached once so that cases 18, 20 and the default return the same shared marker
            // object, whereas the delete cases 1, 6, 8, 14 and 16 return null.
            UnitValue unit = UnitValue.INSTANCE;
            String workSpecId = this.workSpecId;
            // Only cases 2 and 4 assign this and then break out of the switch; every other branch
            // returns directly, so the final return is reached only from those two and autoboxes
            // the flag into a Boolean.
            boolean result;
            switch (this.queryType) {
                case 0: {
                    // Rows come back as CameraEvent objects in cursor order; an empty list, not
                    // null, is returned when nothing matches.
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT * FROM TableCameraEvents WHERE packageName = ?");
                    try {
                        // A null package name is bound as SQL NULL, and since packageName = NULL
                        // is never true in SQL, the query then matches no rows, not the rows whose
                        // packageName is NULL. Every case that checks for null before binding
                        // behaves the same way.
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        // Column positions are resolved by name once before stepping, so the loop
                        // reads each row by index; this keeps SELECT * working whatever the
                        // table's column order is.
                        int columnIndexOrThrow = ColumnLookup.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = ColumnLookup.getColumnIndexOrThrow(query, "packageName");
                        int columnIndexOrThrow3 = ColumnLookup.getColumnIndexOrThrow(query, "time");
                        int columnIndexOrThrow4 = ColumnLookup.getColumnIndexOrThrow(query, "isRead");
                        ArrayList arrayList = new ArrayList<>();
                        // step() moves to the next row and returns false once past the last, so
                        // the loop body runs once per matching row.
                        while (query.step()) {
                            CameraEvent cameraEvent = new CameraEvent();
                            // The stored integer is narrowed to int, keeping its low 32 bits.
                            cameraEvent.id = (int) query.getLong(columnIndexOrThrow);
                            if (query.isNull(columnIndexOrThrow2)) {
                                cameraEvent.packageName = null;
                            } else {
                                cameraEvent.packageName = query.getText(columnIndexOrThrow2);
                            }
                            if (query.isNull(columnIndexOrThrow3)) {
                                cameraEvent.time = null;
                            } else {
                                cameraEvent.time = query.getText(columnIndexOrThrow3);
                            }
                            // isRead is stored as an integer flag: 0 gives false, any other value
                            // such as 1 gives true.
                            cameraEvent.isRead = ((int) query.getLong(columnIndexOrThrow4)) != 0;
                            arrayList.add(cameraEvent);
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the prepared statement even when binding,
                        // lookup or a read throws; it runs after the return value has been
                        // computed, so the returned list is already fully built.
                        query.close();
                    }
                }

                case 1: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM TableCameraEvents WHERE packageName = ?");
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        // One step executes the DELETE; the number of removed rows is not read, so
                        // callers only learn that it ran, and the case returns null.
                        query.step();
                    } finally {
                        query.close();
                    }
                    return null;
                }

                case 2: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        query.bindText(1, workSpecId);
                        // COUNT(*)>0 always yields one row holding 0 or 1; the step() guard turns
                        // a missing row into false. For example, three dependency rows with this
                        // prerequisite_id give COUNT 3, 3>0 is 1, so result becomes true.
                        result = query.step() && ((int) query.getLong(0)) != 0;
                    } finally {
                        query.close();
                    }
                    break;
                }

                case 3: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    ArrayList arrayList1;
                    try {
                        query.bindText(1, workSpecId);
                        arrayList1 = new ArrayList<>();
                        while (query.step()) {
                            arrayList1.add(query.getText(0));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList1;
                }

                case 4: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject).prepare(
                            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        query.bindText(1, workSpecId);
                        result = query.step() && ((int) query.getLong(0)) != 0;
                    } finally {
                        query.close();
                    }
                    break;
                }

                case 5: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT EXISTS (SELECT 1 FROM TableFirewallApps WHERE packageName = ? LIMIT 1)");
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        Boolean exists = query.step() && ((int) query.getLong(0)) != 0;
                        return exists;
                    } finally {
                        query.close();
                    }
                }

                case 6: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM TableFirewallBlockedDomains WHERE domain = ?");
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        query.step();
                    } finally {
                        query.close();
                    }
                    return null;
                }

                case 7: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT SUBSTR(domain, 1, 255) FROM TableFirewallDns WHERE ip = ? LIMIT 1");
                    String domainFromQuery;
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        domainFromQuery = query.step() && !query.isNull(0) ? query.getText(0) : null;
                    } finally {
                        query.close();
                    }
                    return domainFromQuery;
                }

                case 8: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM TableFirewallLogs WHERE packageName = ?");
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        query.step();
                    } finally {
                        query.close();
                    }
                    return null;
                }

                case 9: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT COUNT(*) FROM TableFirewallLogs WHERE domain = ?");
                    Integer count;
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        // COUNT(*) produces one row even for zero matches, so the 0 fallback
                        // applies only if step() reports no row; the long is narrowed to int and
                        // boxed into an Integer.
                        count = query.step() ? (int) query.getLong(0) : 0;
                    } finally {
                        query.close();
                    }
                    return count;
                }

                case 10: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT DISTINCT ip FROM TableFirewallLogs WHERE domain = ?");
                    ArrayList arrayList3;
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        arrayList3 = new ArrayList<>();
                        while (query.step()) {
                            arrayList3.add(query.isNull(0) ? null : query.getText(0));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList3;
                }

                case 11: {
                    DatabaseCursor query = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT domain FROM TableFirewallLogs WHERE packageName = ? ORDER BY id DESC LIMIT 5");
                    ArrayList arrayList4;
                    try {
                        if (workSpecId == null) {
                            query.bindNull(1);
                        } else {
                            query.bindText(1, workSpecId);
                        }
                        arrayList4 = new ArrayList<>();
                        while (query.step()) {
                            arrayList4.add(query.isNull(0) ? null : query.getText(0));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList4;
                }

                case 12: {
                    DatabaseCursor query22 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT * FROM TableFirewallLogs WHERE packageName = ?");
                    ArrayList arrayList7;
                    try {
                        if (workSpecId == null) {
                            query22.bindNull(1);
                        } else {
                            query22.bindText(1, workSpecId);
                        }
                        int columnIndexOrThrow29 = ColumnLookup.getColumnIndexOrThrow(query22, "id");
                        int columnIndexOrThrow30 = ColumnLookup.getColumnIndexOrThrow(query22, "packageName");
                        int columnIndexOrThrow31 = ColumnLookup.getColumnIndexOrThrow(query22, "ip");
                        int columnIndexOrThrow32 = ColumnLookup.getColumnIndexOrThrow(query22, "domain");
                        int columnIndexOrThrow33 = ColumnLookup.getColumnIndexOrThrow(query22, "time");
                        int columnIndexOrThrow34 = ColumnLookup.getColumnIndexOrThrow(query22, "isRead");
                        arrayList7 = new ArrayList<>();

                        while (query22.step()) {
                            FirewallLog log = new FirewallLog();
                            log.id = (int) query22.getLong(columnIndexOrThrow29);

                            if (query22.isNull(columnIndexOrThrow30))
                                log.packageName = null;
                            else
                                log.packageName = query22.getText(columnIndexOrThrow30);

                            if (query22.isNull(columnIndexOrThrow31))
                                log.ip = null;
                            else
                                log.ip = query22.getText(columnIndexOrThrow31);

                            if (query22.isNull(columnIndexOrThrow32))
                                log.domain = null;
                            else
                                log.domain = query22.getText(columnIndexOrThrow32);

                            if (query22.isNull(columnIndexOrThrow33))
                                log.time = null;
                            else
                                log.time = query22.getText(columnIndexOrThrow33);

                            log.isRead = ((int) query22.getLong(columnIndexOrThrow34)) != 0;

                            arrayList7.add(log);
                        }
                    } finally {
                        query22.close();
                    }
                    return arrayList7;
                }

                case 13: {
                    DatabaseCursor query24 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT * FROM TableLocationEvents WHERE packageName = ?");
                    ArrayList arrayList8;
                    try {
                        if (workSpecId == null) {
                            query24.bindNull(1);
                        } else {
                            query24.bindText(1, workSpecId);
                        }
                        int columnIndexOrThrow35 = ColumnLookup.getColumnIndexOrThrow(query24, "id");
                        int columnIndexOrThrow36 = ColumnLookup.getColumnIndexOrThrow(query24, "packageName");
                        int columnIndexOrThrow37 = ColumnLookup.getColumnIndexOrThrow(query24, "time");
                        int columnIndexOrThrow38 = ColumnLookup.getColumnIndexOrThrow(query24, "isRead");
                        arrayList8 = new ArrayList<>();

                        while (query24.step()) {
                            LocationEvent locationEvent = new LocationEvent();
                            locationEvent.id = (int) query24.getLong(columnIndexOrThrow35);

                            if (query24.isNull(columnIndexOrThrow36))
                                locationEvent.packageName = null;
                            else
                                locationEvent.packageName = query24.getText(columnIndexOrThrow36);

                            if (query24.isNull(columnIndexOrThrow37))
                                locationEvent.time = null;
                            else
                                locationEvent.time = query24.getText(columnIndexOrThrow37);

                            locationEvent.isRead = ((int) query24.getLong(columnIndexOrThrow38)) != 0;

                            arrayList8.add(locationEvent);
                        }
                    } finally {
                        query24.close();
                    }
                    return arrayList8;
                }

                case 14: {
                    DatabaseCursor query26 = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM TableLocationEvents WHERE packageName = ?");
                    try {
                        if (workSpecId == null) {
                            query26.bindNull(1);
                        } else {
                            query26.bindText(1, workSpecId);
                        }
                        query26.step();
                    } finally {
                        query26.close();
                    }
                    return null;
                }

                case 15: {
                    DatabaseCursor query28 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT * FROM TableMicrophoneEvents WHERE packageName = ?");
                    ArrayList arrayList9;
                    try {
                        if (workSpecId == null) {
                            query28.bindNull(1);
                        } else {
                            query28.bindText(1, workSpecId);
                        }
                        int columnIndexOrThrow39 = ColumnLookup.getColumnIndexOrThrow(query28, "id");
                        int columnIndexOrThrow40 = ColumnLookup.getColumnIndexOrThrow(query28, "packageName");
                        int columnIndexOrThrow41 = ColumnLookup.getColumnIndexOrThrow(query28, "time");
                        int columnIndexOrThrow42 = ColumnLookup.getColumnIndexOrThrow(query28, "isRead");
                        arrayList9 = new ArrayList<>();

                        while (query28.step()) {
                            MicrophoneEvent microphoneEvent = new MicrophoneEvent();
                            microphoneEvent.id = (int) query28.getLong(columnIndexOrThrow39);

                            if (query28.isNull(columnIndexOrThrow40))
                                microphoneEvent.packageName = null;
                            else
                                microphoneEvent.packageName = query28.getText(columnIndexOrThrow40);

                            if (query28.isNull(columnIndexOrThrow41))
                                microphoneEvent.time = null;
                            else
                                microphoneEvent.time = query28.getText(columnIndexOrThrow41);

                            microphoneEvent.isRead = ((int) query28.getLong(columnIndexOrThrow42)) != 0;

                            arrayList9.add(microphoneEvent);
                        }
                    } finally {
                        query28.close();
                    }
                    return arrayList9;
                }

                case 16: {
                    DatabaseCursor query30 = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM TableMicrophoneEvents WHERE packageName = ?");
                    try {
                        if (workSpecId == null) {
                            query30.bindNull(1);
                        } else {
                            query30.bindText(1, workSpecId);
                        }
                        query30.step();
                    } finally {
                        query30.close();
                    }
                    return null;
                }

                case 17: {
                    DatabaseCursor query33 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        query33.bindText(1, workSpecId);
                        return query33.step() && !query33.isNull(0) ? Long.valueOf(query33.getLong(0)) : null;
                    } finally {
                        query33.close();
                    }
                }

                case 18: {
                    DatabaseCursor query36 = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        query36.bindText(1, workSpecId);
                        query36.step();
                    } finally {
                        query36.close();
                    }
                    return unit;
                }

                case 19: {
                    DatabaseCursor query38 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    ArrayList arrayList13;
                    try {
                        query38.bindText(1, workSpecId);
                        arrayList13 = new ArrayList<>();
                        while (query38.step()) {
                            arrayList13.add(query38.getText(0));
                        }
                    } finally {
                        query38.close();
                    }
                    return arrayList13;
                }

                case 20: {
                    DatabaseCursor query40 = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        query40.bindText(1, workSpecId);
                        query40.step();
                    } finally {
                        query40.close();
                    }
                    return unit;
                }

                case 21: {
                    DatabaseCursor query42 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT * FROM workspec WHERE id=?");
                    WorkSpecRecord workSpec;
                    try {
                        query42.bindText(1, workSpecId);
                        // Every workspec column is resolved by name up front and read by index
                        // below, so adding a column to the record means adding both a lookup here
                        // and a read in the row block.
                        int columnIndexOrThrow43 = ColumnLookup.getColumnIndexOrThrow(query42, "id");
                        int columnIndexOrThrow44 = ColumnLookup.getColumnIndexOrThrow(query42, "state");
                        int columnIndexOrThrow45 = ColumnLookup.getColumnIndexOrThrow(query42, "worker_class_name");
                        int columnIndexOrThrow46 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "input_merger_class_name");
                        int columnIndexOrThrow47 = ColumnLookup.getColumnIndexOrThrow(query42, "input");
                        int columnIndexOrThrow48 = ColumnLookup.getColumnIndexOrThrow(query42, "output");
                        int columnIndexOrThrow49 = ColumnLookup.getColumnIndexOrThrow(query42, "initial_delay");
                        int columnIndexOrThrow50 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "interval_duration");
                        int columnIndexOrThrow51 = ColumnLookup.getColumnIndexOrThrow(query42, "flex_duration");
                        int columnIndexOrThrow52 = ColumnLookup.getColumnIndexOrThrow(query42, "run_attempt_count");
                        int columnIndexOrThrow53 = ColumnLookup.getColumnIndexOrThrow(query42, "backoff_policy");
                        int columnIndexOrThrow54 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "backoff_delay_duration");
                        int columnIndexOrThrow55 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "last_enqueue_time");
                        int columnIndexOrThrow56 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "minimum_retention_duration");
                        int columnIndexOrThrow57 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "schedule_requested_at");
                        int columnIndexOrThrow58 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "run_in_foreground");
                        int columnIndexOrThrow59 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "out_of_quota_policy");
                        int columnIndexOrThrow60 = ColumnLookup.getColumnIndexOrThrow(query42, "period_count");
                        int columnIndexOrThrow61 = ColumnLookup.getColumnIndexOrThrow(query42, "generation");
                        int columnIndexOrThrow62 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "next_schedule_time_override");
                        int columnIndexOrThrow63 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "next_schedule_time_override_generation");
                        int columnIndexOrThrow64 = ColumnLookup.getColumnIndexOrThrow(query42, "stop_reason");
                        int columnIndexOrThrow65 = ColumnLookup.getColumnIndexOrThrow(query42, "trace_tag");
                        int columnIndexOrThrow66 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "backoff_on_system_interruptions");
                        int columnIndexOrThrow67 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "required_network_type");
                        int columnIndexOrThrow68 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "required_network_request");
                        int columnIndexOrThrow69 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "requires_charging");
                        int columnIndexOrThrow70 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "requires_device_idle");
                        int columnIndexOrThrow71 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "requires_battery_not_low");
                        int columnIndexOrThrow72 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "requires_storage_not_low");
                        int columnIndexOrThrow73 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "trigger_content_update_delay");
                        int columnIndexOrThrow74 = ColumnLookup.getColumnIndexOrThrow(query42,
                                "trigger_max_content_delay");
                        int columnIndexOrThrow75 = ColumnLookup.getColumnIndexOrThrow(query42, "content_uri_triggers");

                        if (query42.step()) {
                            String id = query42.getText(columnIndexOrThrow43);
                            // Integer codes for state, backoff policy, out-of-quota policy and
                            // network type are turned into their typed values by CollectionsUtils,
                            // while the blob columns for input, output, network request and
                            // content URI triggers are decoded by their own converters.
                            WorkState state = CollectionsUtils.toState((int) query42.getLong(columnIndexOrThrow44));
                            String workerClassName = query42.getText(columnIndexOrThrow45);
                            String inputMergerClassName = query42.getText(columnIndexOrThrow46);
                            byte[] blob = query42.getBlob(columnIndexOrThrow47);
                            WorkData empty = WorkData.EMPTY;
                            WorkData input = DataSerializer.fromByteArray(blob);
                            WorkData output = DataSerializer.fromByteArray(query42.getBlob(columnIndexOrThrow48));
                            long initialDelay = query42.getLong(columnIndexOrThrow49);
                            long intervalDuration = query42.getLong(columnIndexOrThrow50);
                            long flexDuration = query42.getLong(columnIndexOrThrow51);
                            int count = (int) query42.getLong(columnIndexOrThrow52);
                            BackoffMode backoffPolicy = CollectionsUtils.toBackoffPolicy((int) query42.getLong(columnIndexOrThrow53));
                            long backoffDelayDuration = query42.getLong(columnIndexOrThrow54);
                            long lastEnqueueTime = query42.getLong(columnIndexOrThrow55);
                            long minimumRetentionDuration = query42.getLong(columnIndexOrThrow56);
                            long scheduleRequestedAt = query42.getLong(columnIndexOrThrow57);
                            boolean runInForeground = ((int) query42.getLong(columnIndexOrThrow58)) != 0;
                            QuotaPolicy outOfQuotaPolicy = CollectionsUtils.toOutOfQuotaPolicy((int) query42.getLong(columnIndexOrThrow59));
                            int periodCount = (int) query42.getLong(columnIndexOrThrow60);
                            int generation = (int) query42.getLong(columnIndexOrThrow61);
                            long nextScheduleTimeOverride = query42.getLong(columnIndexOrThrow62);
                            int nextScheduleTimeOverrideGeneration = (int) query42.getLong(columnIndexOrThrow63);
                            int stopReason = (int) query42.getLong(columnIndexOrThrow64);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // here checked for NULL; the others are read directly with getLong,
                            // getText or getBlob.
                            String traceTag = query42.isNull(columnIndexOrThrow65) ? null : query42.getText(columnIndexOrThrow65);
                            Integer backoffOnSystemInterruptionsValue;
                            if (query42.isNull(columnIndexOrThrow66)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) query42.getLong(columnIndexOrThrow66);
                            }
                            // A three-way mapping that stays nullable: NULL gives null, 0 gives
                            // FALSE, and any other value, such as 1, gives TRUE.
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null
                                    ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            NetworkKind networkType = CollectionsUtils.toNetworkType((int) query42.getLong(columnIndexOrThrow67));
                            NetworkRequest2 networkRequest = CollectionsUtils.toNetworkRequest(query42.getBlob(columnIndexOrThrow68));
                            boolean requiresCharging = ((int) query42.getLong(columnIndexOrThrow69)) != 0;
                            boolean requiresDeviceIdle = ((int) query42.getLong(columnIndexOrThrow70)) != 0;
                            boolean requiresBatteryNotLow = ((int) query42.getLong(columnIndexOrThrow71)) != 0;
                            boolean requiresStorageNotLow = ((int) query42.getLong(columnIndexOrThrow72)) != 0;
                            long triggerContentUpdateDelay = query42.getLong(columnIndexOrThrow73);
                            long triggerMaxContentDelay = query42.getLong(columnIndexOrThrow74);
                            LinkedHashSet set = CollectionsUtils.toContentUriTriggers(query42.getBlob(columnIndexOrThrow75));
                            // Constraint columns are first grouped into a WorkConstraints, which
                            // is then passed with the rest to WorkSpecRecord; both constructors
                            // are positional, so argument order must match their parameter lists
                            // exactly.
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging,
                                    requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                    triggerContentUpdateDelay, triggerMaxContentDelay, set);
                            workSpec = new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output,
                                    initialDelay, intervalDuration, flexDuration, constraints, count, backoffPolicy,
                                    backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                    runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                    nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        } else {
                            workSpec = null;
                        }
                    } finally {
                        query42.close();
                    }
                    return workSpec;
                }

                case 22: {
                    DatabaseCursor query44 = ((DatabaseConnection) databaseObject)
                            .prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        query44.bindText(1, workSpecId);
                        // Returns null both when no row matches and when the stored state is NULL;
                        // otherwise the integer code is converted through
                        // CollectionsUtils.toState, the same mapping case 21 uses.
                        if (query44.step()) {
                            Integer stateValue;
                            if (query44.isNull(0)) {
                                stateValue = null;
                            } else {
                                stateValue = (int) query44.getLong(0);
                            }
                            if (stateValue != null) {
                                return CollectionsUtils.toState(stateValue);
                            }
                        }
                        return null;
                    } finally {
                        query44.close();
                    }
                }

                case 23: {
                    DatabaseCursor query46 = ((DatabaseConnection) databaseObject).prepare(
                            "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    ArrayList arrayList16;
                    try {
                        query46.bindText(1, workSpecId);
                        arrayList16 = new ArrayList<>();

                        while (query46.step()) {
                            arrayList16.add(query46.getText(0));
                        }
                    } finally {
                        query46.close();
                    }
                    return arrayList16;
                }

                // Cases 24 to 28 delegate to helpers that read workSpecId from the instance, so
                // they see the same bound value as the inline cases, and their exceptions also
                // reach the catch below.
                case 24:
                    return setFailed(databaseObject);

                case 25:
                    return resetAttemptCount(databaseObject);

                case 26:
                    return incrementPeriodCount(databaseObject);

                case 27:
                    return getPrerequisiteOutputs(databaseObject);

                case 28:
                    return incrementAttemptCount(databaseObject);

                default: {
                    // Reached for every queryType outside 0 to 28; deletes the workspec row whose
                    // id matches and returns the UnitValue marker.
                    DatabaseCursor query61 = ((DatabaseConnection) databaseObject)
                            .prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        query61.bindText(1, workSpecId);
                        query61.step();
                    } finally {
                        query61.close();
                    }
                    return unit;
                }
            }

            // Boxes the flag set by case 2 or 4 into a Boolean.
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable itself, so callers see the database's own exception
            // type rather than a wrapper; writing throw here lets the compiler treat this path as
            // ending execute.
            throw sneakyThrow(thrown);
        }
    }

    private final Object setFailed(Object databaseObject) throws Exception {
        DatabaseConnection connection = (DatabaseConnection) databaseObject;

        // SQL evaluates every SET expression against the row as it was before the update, so the
        // CASE sees the old state: a row in state 1 gets stop_reason 1, any other state gets -256,
        // and both end in state 5.
        DatabaseCursor query = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
        int cursor = 0;
        try {
            query.bindText(1, workSpecId);
            query.step();
            // The changed-row count is read after the step and before the cursor closes; it is 1
            // when the id matched a row and 0 when it matched none, and it is returned boxed as an
            // Integer.
            cursor = DatabaseUtil.getChangedRowCount(connection);
        } finally {
            query.close();
        }

        return cursor;
    }

    private final Object resetAttemptCount(Object databaseObject) throws Exception {
        DatabaseConnection connection = (DatabaseConnection) databaseObject;

        // Resets the attempt counter for the row and returns how many rows changed, 0 for an
        // unknown id, using the same count read as setFailed.
        DatabaseCursor query = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
        int cursor = 0;
        try {
            query.bindText(1, workSpecId);
            query.step();
            cursor = DatabaseUtil.getChangedRowCount(connection);
        } finally {
            query.close();
        }

        return cursor;
    }

    private final Object incrementPeriodCount(Object databaseObject) throws Exception {
        DatabaseConnection connection = (DatabaseConnection) databaseObject;

        // Adds one to period_count; unlike the other update helpers it does not read the
        // changed-row count, so a matched id and an unknown one both return UnitValue.INSTANCE.
        DatabaseCursor query = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
        try {
            query.bindText(1, workSpecId);
            query.step();
        } finally {
            query.close();
        }
        return UnitValue.INSTANCE;
    }

    private final Object getPrerequisiteOutputs(Object databaseObject) throws Exception {
        DatabaseConnection connection = (DatabaseConnection) databaseObject;

        // Selects, through the dependency table, the output blob of every workspec this work spec
        // depends on; with no ORDER BY, the list order follows the database rather than the order
        // in which dependencies were added.
        DatabaseCursor query = connection.prepare(
                "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");

        ArrayList outputs;
        try {
            query.bindText(1, workSpecId);
            outputs = new ArrayList<>();

            while (query.step()) {
                byte[] blob = query.getBlob(0);
                WorkData empty = WorkData.EMPTY;
                // Each blob is decoded with DataSerializer.fromByteArray, the same decoder case 21
                // uses for its input and output columns, so the list holds one decoded value per
                // prerequisite.
                outputs.add(DataSerializer.fromByteArray(blob));
            }
        } finally {
            query.close();
        }

        return outputs;
    }

    private final Object incrementAttemptCount(Object databaseObject) throws Exception {
        DatabaseConnection connection = (DatabaseConnection) databaseObject;

        // Adds one to run_attempt_count, so 2 becomes 3, and returns the changed-row count as an
        // Integer: 1 for a matching id, 0 otherwise.
        DatabaseCursor query = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");

        int data = 0;
        try {
            query.bindText(1, workSpecId);

            query.step();
            data = DatabaseUtil.getChangedRowCount(connection);
        } finally {
            query.close();
        }

        return data;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so no check happens and the
        // original object is thrown; T is inferred as an unchecked type at the call site, so
        // callers need not declare or catch it. The RuntimeException return type is never produced
        // and only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
