/*
 * Static helpers over one lazily built database named AntiSpyDB, which holds camera, microphone
 * and location events, per-app firewall flags, firewall logs and firewall DNS rows. Each data
 * helper calls getDatabase and takes a DAO from an abstract getter. It casts the DAO's primary or
 * database field to BaseDatabase and hands it, with a numbered query or task object, to
 * ViewAnimations.runQuery. Reads pass (true, false) and writes pass (false, true). Read helpers
 * copy rows into AppEvent, FirewallAppItem or FirewallLogItem lists, flag setters update an
 * existing app row or insert a defaulted one, and delete helpers build an id IN clause sized to
 * the given list.
 */
package quavotro.antispy.database;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppEvent;
import unnamed.AppFlagUpdate;
import unnamed.BannerHolder;
import unnamed.BaseDatabase;
import unnamed.CameraEvent;
import unnamed.ConfigQuery;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseQuery;
import unnamed.DeleteTask;
import unnamed.EmptyStateView;
import unnamed.FirewallApp;
import unnamed.FirewallAppItem;
import unnamed.FirewallLog;
import unnamed.FirewallLogItem;
import unnamed.InsertTask;
import unnamed.LocationEvent;
import unnamed.LogRangeQuery;
import unnamed.MapBuilder;
import unnamed.MicrophoneEvent;
import unnamed.MultiRoleWrapper;
import unnamed.NullChecks;
import unnamed.SchemaMigration;
import unnamed.SettingsFetcher;
import unnamed.SqlPlaceholders;
import unnamed.StringBuilders;
import unnamed.TaggedHandler;
import unnamed.ViewAnimations;
import unnamed.WorkSpecQuery;

/**
 * Abstract because the seven DAO getters come from a subclass; DBManager_Impl, shown alongside,
 * implements each of them.
 */
public abstract class DBManager extends BaseDatabase {
    public static final SchemaMigration migration6To10 = new SchemaMigration(6, 7, 10);

    public static final SchemaMigration migration5To11 = new SchemaMigration(5, 7, 11);

    public static final SchemaMigration migration4To12 = new SchemaMigration(4, 7, 12);

    public static final SchemaMigration migration3To13 = new SchemaMigration(3, 7, 13);

    public static final SchemaMigration migration2To14 = new SchemaMigration(2, 7, 14);

    public static final SchemaMigration migration1To15 = new SchemaMigration(1, 7, 15);

    /**
     * Singleton assigned in getDatabase while holding the DBManager class lock; it stays null
     * until the first call there.
     */
    public static DBManager instance;

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Implemented in DBManager_Impl, where each DAO is created on first call and then reused; the
     * static helpers reach these getters through getDatabase.
     */
    public abstract BannerHolder getCameraEventDao();

    public abstract SettingsFetcher getMicrophoneEventDao();

    public abstract TaggedHandler getLocationEventDao();

    public abstract EmptyStateView getFirewallLogDao();

    public abstract MultiRoleWrapper getFirewallAppDao();

    public abstract ConfigQuery getFirewallDnsDao();

    public abstract MapBuilder getBlockedDomainDao();

    /**
     * Checks whether a firewall row exists for the package by running WorkSpecQuery code 5 in read
     * mode; every flag setter calls this first to choose between an update and an insert.
     */
    public static boolean hasFirewallApp(final Context context, final String appPackageName) {
        BaseDatabase database = (BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary;
        int i = 3 << 5;
        // The query result is cast to Boolean and unboxed into the primitive return value.
        return (Boolean) ViewAnimations.runQuery(database, true, false, new WorkSpecQuery(appPackageName, 5));
    }

    /**
     * Sets the mobile-data flag: an existing row gets AppFlagUpdate code 4, while a new row is
     * inserted with mobileBlock from isBlocked, roamingBlock true and the other flags false.
     */
    public static void setAppMobileBlocked(final Context context, final String appPackageName, final boolean isBlocked) {
        // The update branch touches one flag of an existing row and keeps its others, whereas the
        // insert branch fixes every other flag to a default.
        if (hasFirewallApp(context, appPackageName)) {
            ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary, false, true, new AppFlagUpdate(4, appPackageName, isBlocked));
        } else {
            // Example: setAppMobileBlocked(ctx, pkg, true) for an unknown pkg stores
            // screenOffBlock false, mobileBlock true, backgroundBlock false, roamingBlock true,
            // wifiBlock false.
            insertFirewallApp(context, appPackageName, false, isBlocked, false, true, false);
        }
    }

    /**
     * Same pattern for the wifi flag with AppFlagUpdate code 0; a new row gets wifiBlock from
     * isBlocked and roamingBlock true.
     */
    public static void setAppWifiBlocked(final Context context, final String appPackageName, final boolean isBlocked) {
        if (hasFirewallApp(context, appPackageName)) {
            ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary, false, true, new AppFlagUpdate(0, appPackageName, isBlocked));
        } else {
            insertFirewallApp(context, appPackageName, false, false, false, true, isBlocked);
        }
    }

    /**
     * Same pattern with code 2, but here roamingBlock itself comes from isBlocked, so a new row
     * created with isBlocked false has every flag false.
     */
    public static void setAppRoamingBlocked(final Context context, final String appPackageName, final boolean isBlocked) {
        if (hasFirewallApp(context, appPackageName)) {
            ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary, false, true, new AppFlagUpdate(2, appPackageName, isBlocked));
        } else {
            insertFirewallApp(context, appPackageName, false, false, false, isBlocked, false);
        }
    }

    /**
     * Same pattern with code 3; a new row gets backgroundBlock from isBlocked and roamingBlock
     * true.
     */
    public static void setAppBackgroundBlocked(final Context context, final String appPackageName, final boolean isBlocked) {
        if (hasFirewallApp(context, appPackageName)) {
            ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary, false, true, new AppFlagUpdate(3, appPackageName, isBlocked));
        } else {
            insertFirewallApp(context, appPackageName, false, false, isBlocked, true, false);
        }
    }

    /**
     * Same pattern with code 1; a new row gets screenOffBlock from isBlocked, which
     * insertFirewallApp stores in isWhitelist, and roamingBlock true.
     */
    public static void setAppScreenOffBlocked(final Context context, final String appPackageName, final boolean isBlocked) {
        if (hasFirewallApp(context, appPackageName)) {
            BaseDatabase database = (BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary;
            AppFlagUpdate flagUpdate = new AppFlagUpdate(1, appPackageName, isBlocked);
            int i = 6 << 1;
            ViewAnimations.runQuery(database, false, true, flagUpdate);
        } else {
            insertFirewallApp(context, appPackageName, isBlocked, false, false, true, false);
        }
    }

    /**
     * Runs DatabaseQuery code 8 in write mode on the DNS DAO; unlike deleteDnsRecord, no record
     * argument is passed.
     */
    public static void clearDnsRecords(final Context context) {
        ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallDnsDao().database, false, true, new DatabaseQuery(8));
    }

    /**
     * Passes the record string with WorkSpecQuery code 6 in write mode, on the same DNS DAO that
     * getAllDnsRecords reads.
     */
    public static void deleteDnsRecord(final Context context, final String record) {
        ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallDnsDao().database, false, true, new WorkSpecQuery(record, 6));
    }

    /**
     * Writes through getFirewallDnsDao; the InsertTask receives that DAO itself as well as the
     * domain string, with task code 3.
     */
    public static void insertBlockedDomain(final Context context, final String domain) {
        ConfigQuery blockedDomainDao = DBManager.getDatabase(context).getFirewallDnsDao();
        ViewAnimations.runQuery((BaseDatabase) blockedDomainDao.database, false, true, new InsertTask(3, blockedDomainDao, domain));
    }

    /**
     * Unlike the other read helpers, returns the result of DatabaseQuery code 9 as is, without
     * copying it into item objects.
     */
    public static List getAllDnsRecords(final Context context) {
        return (List) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallDnsDao().database, true, false, new DatabaseQuery(9));
    }

    /**
     * Builds a FirewallApp and inserts it with InsertTask code 2. Parameter names differ from the
     * entity fields: screenOffBlock goes to isWhitelist, mobileBlock to isDataDisallowed,
     * backgroundBlock to notify, roamingBlock to saveLogs and wifiBlock to isWifiDisallowed.
     * getFirewallApps reads these back into FirewallAppItem as disallowed, blockedInMode0,
     * notifyEnabled, logEnabled and blockedInMode1.
     */
    public static void insertFirewallApp(final Context context, final String packageName, final boolean screenOffBlock, final boolean mobileBlock,
                                         final boolean backgroundBlock, final boolean roamingBlock, final boolean wifiBlock) {
        FirewallApp firewallApp = new FirewallApp();
        firewallApp.packageName = packageName;
        firewallApp.isWhitelist = screenOffBlock;
        firewallApp.isDataDisallowed = mobileBlock;
        firewallApp.notify = backgroundBlock;
        firewallApp.saveLogs = roamingBlock;
        firewallApp.isWifiDisallowed = wifiBlock;
        MultiRoleWrapper firewallAppDao = DBManager.getDatabase(context).getFirewallAppDao();
        ViewAnimations.runQuery((BaseDatabase) firewallAppDao.primary, false, true, new InsertTask(2, firewallAppDao, firewallApp));
    }

    /**
     * Copies a FirewallLogItem into a FirewallLog entity, with details going to domain and address
     * to ip, and inserts it with InsertTask code 5.
     */
    public static void insertFirewallLog(final Context context, final FirewallLogItem firewallLogItem) {
        FirewallLog firewallLog = new FirewallLog();
        firewallLog.packageName = firewallLogItem.packageName;
        firewallLog.domain = firewallLogItem.details;
        firewallLog.ip = firewallLogItem.address;
        firewallLog.time = firewallLogItem.time;
        // Only blocked == 1 is stored as true; any other value is stored as false and comes back
        // as 0 from the read helpers, so a blocked value of 2 round-trips to 0.
        firewallLog.isRead = firewallLogItem.blocked == 1;
        EmptyStateView firewallLogDao = DBManager.getDatabase(context).getFirewallLogDao();
        ViewAnimations.runQuery((BaseDatabase) firewallLogDao.database, false, true, new InsertTask(5, firewallLogDao, firewallLog));
    }

    /**
     * Reads names with WorkSpecQuery code 10, using appsRequested as the query argument, and joins
     * them with a comma and space: [a, b, c] gives "a, b, c", and an empty result gives "".
     */
    public static String getJoinedAppNames(final Context context, final String appsRequested) {
        List<String> appNames = (List<String>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallLogDao().database, true, false, new WorkSpecQuery(appsRequested, 10));
        StringBuilder sb = new StringBuilder();
        for (String app : appNames) {
            // The separator test looks at the builder's content rather than the position, so an
            // empty first name makes the next name start without a leading comma: ["", b] gives
            // "b".
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(app);
            } else {
                sb.append(", ").append(app);
            }
        }
        return sb.toString();
    }

    /**
     * Deletes firewall log rows by id. The SQL gets one IN slot per element of logIDs, and the
     * same list goes to DeleteTask code 1 as the values, so placeholder count and list size match
     * by construction.
     */
    public static void deleteFirewallLogs(final Context context, final ArrayList logIDs) {
        EmptyStateView firewallLogDao = DBManager.getDatabase(context).getFirewallLogDao();
        StringBuilder builder = StringBuilders.of("DELETE FROM TableFirewallLogs WHERE id IN (");
        SqlPlaceholders.append(logIDs.size(), builder);
        String sql = builder.append(")").toString();
        ViewAnimations.runQuery((BaseDatabase) firewallLogDao.database, false, true, new DeleteTask(1, sql, logIDs));
    }

    /**
     * Counts rows with DatabaseQuery code 12 in read mode; the Integer result is unboxed to int.
     */
    public static int getFirewallLogCount(final Context context) {
        return (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallLogDao().database, true, false, new DatabaseQuery(12));
    }

    /**
     * Reads FirewallApp rows with DatabaseQuery code 7 and copies each into a FirewallAppItem,
     * reversing the field pairing used by insertFirewallApp.
     */
    public static ArrayList getFirewallApps(final Context context) {
        List<FirewallApp> firewallApps = (List<FirewallApp>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallAppDao().primary, true, false,
                new DatabaseQuery(7));
        ArrayList<FirewallAppItem> appItems = new ArrayList<>();
        for (FirewallApp app : firewallApps) {
            FirewallAppItem appItem = new FirewallAppItem();
            appItem.packageName = app.packageName;
            appItem.disallowed = app.isWhitelist;
            appItem.blockedInMode0 = app.isDataDisallowed;
            appItem.notifyEnabled = app.notify;
            appItem.logEnabled = app.saveLogs;
            appItem.blockedInMode1 = app.isWifiDisallowed;
            appItems.add(appItem);
        }
        return appItems;
    }

    /**
     * LogRangeQuery takes the end index first and the start index second. The returned rows are
     * copied into FirewallLogItem objects in the order the query gives them.
     */
    public static ArrayList getFirewallLogsInRange(final Context context, final int startIndex, final int endIndex) {
        List<FirewallLog> firewallLogs = (List<FirewallLog>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallLogDao().database, true, false,
                new LogRangeQuery(endIndex, startIndex));
        ArrayList<FirewallLogItem> firewallLogItems = new ArrayList<>();
        for (FirewallLog firewallLog : firewallLogs) {
            FirewallLogItem firewallLogItem = new FirewallLogItem();
            firewallLogItem.id = firewallLog.id;
            firewallLogItem.packageName = firewallLog.packageName;
            firewallLogItem.address = firewallLog.ip;
            firewallLogItem.details = firewallLog.domain;
            firewallLogItem.time = firewallLog.time;
            // Reverses insertFirewallLog's mapping: a true isRead becomes blocked 1 and false
            // becomes 0.
            firewallLogItem.blocked = firewallLog.isRead ? 1 : 0;
            firewallLogItems.add(firewallLogItem);
        }
        return firewallLogItems;
    }

    /**
     * Same copy as getFirewallLogsInRange, but the rows come from WorkSpecQuery code 12 with the
     * package name as argument.
     */
    public static ArrayList getFirewallLogsByApp(final Context context, final String packageName) {
        List<FirewallLog> firewallLogs = (List<FirewallLog>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getFirewallLogDao().database, true, false,
                new WorkSpecQuery(packageName, 12));
        ArrayList<FirewallLogItem> firewallLogItems = new ArrayList<>();
        for (FirewallLog firewallLog : firewallLogs) {
            FirewallLogItem firewallLogItem = new FirewallLogItem();
            firewallLogItem.id = firewallLog.id;
            firewallLogItem.packageName = firewallLog.packageName;
            firewallLogItem.address = firewallLog.ip;
            firewallLogItem.details = firewallLog.domain;
            firewallLogItem.time = firewallLog.time;
            firewallLogItem.blocked = firewallLog.isRead ? 1 : 0;
            firewallLogItems.add(firewallLogItem);
        }
        return firewallLogItems;
    }

    /**
     * Same id-list delete as deleteFirewallLogs, applied to TableMicrophoneEvents with DeleteTask
     * code 3 through the microphone DAO's primary field.
     */
    public static void deleteMicrophoneEvents(final Context context, final ArrayList microphoneEventIds) {
        SettingsFetcher microphoneEventDao = DBManager.getDatabase(context).getMicrophoneEventDao();
        StringBuilder builder = StringBuilders.of("DELETE FROM TableMicrophoneEvents WHERE id IN (");
        SqlPlaceholders.append(microphoneEventIds.size(), builder);
        String sql = builder.append(")").toString();
        ViewAnimations.runQuery((BaseDatabase) microphoneEventDao.primary, false, true,
                new DeleteTask(3, sql, microphoneEventIds));
    }

    /**
     * Reads microphone rows with DatabaseQuery code 19. It copies id, packageName, time (as
     * timestamp) and isRead into AppEvent, the shared item type that the location and camera
     * helpers also return.
     */
    public static ArrayList getAllMicrophoneEvents(final Context context) {
        List<MicrophoneEvent> microphoneEvents = (List<MicrophoneEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getMicrophoneEventDao().primary, true, false,
                new DatabaseQuery(19));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (MicrophoneEvent microphoneEvent : microphoneEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = microphoneEvent.id;
            genericAppEvent.packageName = microphoneEvent.packageName;
            genericAppEvent.timestamp = microphoneEvent.time;
            genericAppEvent.isRead = microphoneEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Location rows for one package via WorkSpecQuery code 13, copied into AppEvent the same way
     * as the microphone helpers.
     */
    public static ArrayList getLocationEventsByApp(final Context context, final String packageName) {
        List<LocationEvent> locationEvents = (List<LocationEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getLocationEventDao().primary, true, false,
                new WorkSpecQuery(packageName, 13));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (LocationEvent locationEvent : locationEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = locationEvent.id;
            genericAppEvent.packageName = locationEvent.packageName;
            genericAppEvent.timestamp = locationEvent.time;
            genericAppEvent.isRead = locationEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Id-list delete on TableLocationEvents with DeleteTask code 2.
     */
    public static void deleteLocationEvents(final Context context, final ArrayList locationEventIds) {
        TaggedHandler locationEventDao = DBManager.getDatabase(context).getLocationEventDao();
        StringBuilder builder = StringBuilders.of("DELETE FROM TableLocationEvents WHERE id IN (");
        SqlPlaceholders.append(locationEventIds.size(), builder);
        String sql = builder.append(")").toString();
        ViewAnimations.runQuery((BaseDatabase) locationEventDao.primary, false, true, new DeleteTask(2, sql, locationEventIds));
    }

    /**
     * Location rows via DatabaseQuery code 16, copied into AppEvent.
     */
    public static ArrayList getAllLocationEvents(final Context context) {
        List<LocationEvent> locationEvents = (List<LocationEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getLocationEventDao().primary, true, false,
                new DatabaseQuery(16));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (LocationEvent locationEvent : locationEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = locationEvent.id;
            genericAppEvent.packageName = locationEvent.packageName;
            genericAppEvent.timestamp = locationEvent.time;
            genericAppEvent.isRead = locationEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Microphone rows for one package via WorkSpecQuery code 15, copied into AppEvent.
     */
    public static ArrayList getMicrophoneEventsByApp(final Context context, final String packageName) {
        List<MicrophoneEvent> microphoneEvents = (List<MicrophoneEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getMicrophoneEventDao().primary, true, false,
                new WorkSpecQuery(packageName, 15));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (MicrophoneEvent microphoneEvent : microphoneEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = microphoneEvent.id;
            genericAppEvent.packageName = microphoneEvent.packageName;
            genericAppEvent.timestamp = microphoneEvent.time;
            genericAppEvent.isRead = microphoneEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Camera rows via DatabaseQuery code 1. The camera DAO, like the log and DNS DAOs, exposes its
     * database in a field named database, while the app, microphone and location DAOs use primary.
     */
    public static ArrayList getAllCameraEvents(final Context context) {
        List<CameraEvent> cameraEvents = (List<CameraEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getCameraEventDao().database, true, false,
                new DatabaseQuery(1));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (CameraEvent cameraEvent : cameraEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = cameraEvent.id;
            genericAppEvent.packageName = cameraEvent.packageName;
            genericAppEvent.timestamp = cameraEvent.time;
            genericAppEvent.isRead = cameraEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Camera rows for one package via WorkSpecQuery code 0, copied into AppEvent.
     */
    public static ArrayList getCameraEventsByApp(final Context context, final String packageName) {
        List<CameraEvent> cameraEvents = (List<CameraEvent>) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(context).getCameraEventDao().database, true, false,
                new WorkSpecQuery(packageName, 0));
        ArrayList<AppEvent> genericAppEvents = new ArrayList<>();
        for (CameraEvent cameraEvent : cameraEvents) {
            AppEvent genericAppEvent = new AppEvent();
            genericAppEvent.id = cameraEvent.id;
            genericAppEvent.packageName = cameraEvent.packageName;
            genericAppEvent.timestamp = cameraEvent.time;
            genericAppEvent.isRead = cameraEvent.isRead;
            genericAppEvents.add(genericAppEvent);
        }
        return genericAppEvents;
    }

    /**
     * Id-list delete on TableCameraEvents with DeleteTask code 0; the id list both sizes the
     * placeholders and supplies the bound values.
     */
    public static void deleteCameraEvents(final Context context, final ArrayList cameraEventIds) {
        BannerHolder cameraEventDao = DBManager.getDatabase(context).getCameraEventDao();
        StringBuilder builder = StringBuilders.of("DELETE FROM TableCameraEvents WHERE id IN (");
        // one bind placeholder per id
        SqlPlaceholders.append(cameraEventIds.size(), builder);
        String sql = builder.append(")").toString();
        ViewAnimations.runQuery((BaseDatabase) cameraEventDao.database, false, true, new DeleteTask(0, sql, cameraEventIds));
    }

    /**
     * Returns the process-wide DBManager, building it on the first call. Every data helper above
     * enters through here, so the first helper call pays the build cost.
     */
    public static DBManager getDatabase(final Context context) {
        DBManager database;
        // Holding the class lock for both the null check and the assignment means two threads
        // calling at once cannot each build a database.
        synchronized (DBManager.class) {
            if (instance == null) {
                // The application context is used so the singleton does not keep the caller's
                // activity or service alive.
                DatabaseBuilder builder = NullChecks.databaseBuilder(context.getApplicationContext(), DBManager.class, "AntiSpyDB");
                // The migrations are registered from 1To15 through 6To10, the reverse of their
                // declaration order above.
                builder.addMigrations(migration1To15, migration2To14, migration3To13, migration4To12, migration5To11, migration6To10);
                instance = (DBManager) builder.build();
            }
            database = instance;
        }
        return database;
    }
}
