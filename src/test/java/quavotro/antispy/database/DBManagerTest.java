/*
 * Tests DBManager's event tables, firewall tables and DNS records against a fresh database file.
 * Before each test, the open singleton is closed and cleared and the file is deleted. Each test
 * body then runs on DBManager.executor through onDb, whose get waits for it, so a failed assertion
 * inside surfaces as an ExecutionException that fails the test. Numbered DatabaseQuery,
 * WorkSpecQuery and InsertTask codes go through ViewAnimations.runQuery, either directly or via
 * run.
 */
package quavotro.antispy.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEvent;
import unnamed.BannerHolder;
import unnamed.CameraEvent;
import unnamed.DatabaseQuery;
import unnamed.Executable;
import unnamed.FirewallAppItem;
import unnamed.FirewallLogItem;
import unnamed.InsertTask;
import unnamed.LocationEvent;
import unnamed.MapBuilder;
import unnamed.MicrophoneEvent;
import unnamed.TextFields;
import unnamed.ViewAnimations;
import unnamed.WorkSpecQuery;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Clearing the singleton first makes the next getDatabase open a new database, instead of
        // keeping a handle on the file deleted below.
        if (DBManager.instance != null) {
            DBManager.instance.close();
            DBManager.instance = null;
        }
        context.deleteDatabase("AntiSpyDB");
    }

    /** Runs on the database executor, as the app's callers do: Room refuses the main thread. */
    private static <T> T onDb(Callable<T> job) throws Exception {
        return DBManager.executor.submit(job).get();
    }

    private Object run(boolean readOnly, Executable query) {
        // readOnly chooses the pair passed on: true gives (true, false) for counts and lookups,
        // and false gives (false, true) for codes that change rows.
        return ViewAnimations.runQuery(DBManager.getDatabase(context), readOnly, !readOnly, query);
    }

    private void insertEvents(String... packages) {
        DBManager db = DBManager.getDatabase(context);
        for (String pkg : packages) {
            CameraEvent camera = new CameraEvent();
            camera.packageName = pkg;
            camera.time = "1000";
            BannerHolder cameraDao = db.getCameraEventDao();
            // Code 0 goes with the camera dao, 9 with the microphone dao and 8 with the location
            // dao, as paired in these calls.
            ViewAnimations.runQuery(cameraDao.database, false, true, new InsertTask(0, cameraDao, camera));
            MicrophoneEvent mic = new MicrophoneEvent();
            mic.packageName = pkg;
            mic.time = "2000";
            ViewAnimations.runQuery(db, false, true, new InsertTask(9, db.getMicrophoneEventDao(), mic));
            LocationEvent location = new LocationEvent();
            location.packageName = pkg;
            location.time = "3000";
            ViewAnimations.runQuery(db, false, true, new InsertTask(8, db.getLocationEventDao(), location));
        }
    }

    private static List<Integer> ids(List events) {
        List<Integer> ids = new ArrayList<>();
        for (Object event : events) {
            ids.add(((AppEvent) event).id);
        }
        return ids;
    }

    @Test
    public void eventsAreWrittenCountedMarkedReadAndDeleted() throws Exception {
        onDb(() -> {
            // This writes three rows per table, two for a.app and one for b.app. Query 0 counts 3
            // until query 2 runs as a write and 0 after it, while query 15 still counts all 3.
            insertEvents("a.app", "a.app", "b.app");
            List camera = DBManager.getAllCameraEvents(context);
            assertEquals(3, camera.size());
            assertEquals("a.app", ((AppEvent) camera.get(0)).packageName);
            assertEquals("1000", ((AppEvent) camera.get(0)).timestamp);
            assertEquals(3, run(true, new DatabaseQuery(0)));
            assertEquals(3, run(true, new DatabaseQuery(20)));
            run(false, new DatabaseQuery(2));
            assertEquals(0, run(true, new DatabaseQuery(0)));
            assertEquals(3, run(true, new DatabaseQuery(15)));

            assertEquals(2, DBManager.getMicrophoneEventsByApp(context, "a.app").size());
            // Code 16 with a.app, run as a write, removes both a.app microphone rows and leaves
            // only the b.app row.
            run(false, new WorkSpecQuery("a.app", 16));
            assertEquals(List.of("b.app"), List.of(((AppEvent) DBManager.getAllMicrophoneEvents(context).get(0)).packageName));
            assertEquals(1, DBManager.getAllMicrophoneEvents(context).size());

            List location = DBManager.getLocationEventsByApp(context, "a.app");
            // Deleting by the ids of a.app's location rows leaves b.app's row as the only one.
            DBManager.deleteLocationEvents(context, new ArrayList(ids(location)));
            assertEquals("b.app", ((AppEvent) DBManager.getAllLocationEvents(context).get(0)).packageName);
            assertEquals(1, DBManager.getAllLocationEvents(context).size());
            return null;
        });
    }

    @Test
    public void firewallAppsLogsBlockedDomainsAndDnsRecords() throws Exception {
        onDb(() -> {
            // Two setters on the same package build one row. After wifi and mobile are set,
            // blockedInMode1, blockedInMode0 and logEnabled read true, and disallowed and
            // notifyEnabled read false.
            DBManager.setAppWifiBlocked(context, "a.app", true);
            DBManager.setAppMobileBlocked(context, "a.app", true);
            assertTrue(DBManager.hasFirewallApp(context, "a.app"));
            FirewallAppItem app = (FirewallAppItem) DBManager.getFirewallApps(context).get(0);
            assertTrue(app.blockedInMode1 && app.blockedInMode0 && app.logEnabled);
            assertFalse(app.disallowed || app.notifyEnabled);

            for (String domain : new String[]{"one.example", "two.example", "one.example"}) {
                FirewallLogItem log = new FirewallLogItem();
                log.packageName = "a.app";
                log.address = domain.startsWith("one") ? "10.0.0.1" : "10.0.0.2";
                log.details = domain;
                log.time = "5";
                DBManager.insertFirewallLog(context, log);
            }
            // Duplicate domains are kept, so three inserts count 3. Query 11 counts all three
            // until query 10 runs as a write, and 0 after that.
            assertEquals(3, DBManager.getFirewallLogCount(context));
            assertEquals(3, run(true, new DatabaseQuery(11)));
            run(false, new DatabaseQuery(10));
            assertEquals(0, run(true, new DatabaseQuery(11)));
            // The range arguments act as offset and count: (0, 2) returns two rows, and the first
            // is a one.example log.
            List page = DBManager.getFirewallLogsInRange(context, 0, 2);
            assertEquals("one.example", ((FirewallLogItem) page.get(0)).details);
            assertEquals(2, page.size());
            assertEquals("10.0.0.1", DBManager.getJoinedAppNames(context, "one.example"));
            List byApp = DBManager.getFirewallLogsByApp(context, "a.app");
            ArrayList first = new ArrayList(List.of(((FirewallLogItem) byApp.get(0)).id));
            DBManager.deleteFirewallLogs(context, first);
            assertEquals(2, DBManager.getFirewallLogCount(context));

            DBManager.insertBlockedDomain(context, "ads.example");
            DBManager.insertBlockedDomain(context, "track.example");
            // Deleting one of the two inserted domains leaves only the other in getAllDnsRecords,
            // and clearDnsRecords then empties the list.
            DBManager.deleteDnsRecord(context, "ads.example");
            assertEquals(List.of("track.example"), DBManager.getAllDnsRecords(context));
            DBManager.clearDnsRecords(context);
            assertEquals(0, DBManager.getAllDnsRecords(context).size());

            MapBuilder dns = DBManager.getDatabase(context).getBlockedDomainDao();
            TextFields record = new TextFields();
            record.first = "one.example";
            record.second = "10.0.0.1";
            record.third = "7";
            record.fourth = "60";
            ViewAnimations.runQuery(dns.database, false, true, new InsertTask(4, dns, record));
            assertEquals("one.example", ViewAnimations.runQuery(dns.database, true, false, new WorkSpecQuery("10.0.0.1", 7)));
            return null;
        });
    }

    @Test
    public void emptyTablesAndUnknownPackagesGiveNothing() throws Exception {
        onDb(() -> {
            // On empty tables, counts are 0 and lists are empty. getJoinedAppNames returns an
            // empty string, and an unmatched code 7 lookup returns null.
            assertEquals(0, run(true, new DatabaseQuery(0)));
            assertEquals(0, DBManager.getFirewallLogCount(context));
            assertEquals(0, DBManager.getAllCameraEvents(context).size());
            assertEquals(0, DBManager.getFirewallLogsInRange(context, 0, 100).size());
            assertEquals("", DBManager.getJoinedAppNames(context, "none.example"));
            assertNull(run(true, new WorkSpecQuery("10.9.9.9", 7)));

            insertEvents("a.app");
            // Stored events do not add a firewall app row for their package.
            assertFalse(DBManager.hasFirewallApp(context, "a.app"));
            assertEquals(0, DBManager.getCameraEventsByApp(context, "b.app").size());
            // Code 1 with a package that has no rows, and code 14 with null, both leave the a.app
            // camera and location rows in place.
            run(false, new WorkSpecQuery("b.app", 1));
            run(false, new WorkSpecQuery(null, 14));
            assertEquals(1, DBManager.getAllCameraEvents(context).size());
            assertEquals(1, DBManager.getAllLocationEvents(context).size());
            return null;
        });
    }

    @Test
    public void deletingByIdsRemovesOnlyTheListedRows() throws Exception {
        onDb(() -> {
            insertEvents("a.app", "b.app", "c.app");
            List<Integer> ids = ids(DBManager.getAllCameraEvents(context));
            // An empty id list deletes nothing. Id 999 matches no row and is skipped, while the
            // first and third rows are removed and the microphone table is untouched.
            DBManager.deleteCameraEvents(context, new ArrayList());
            DBManager.deleteCameraEvents(context, new ArrayList(List.of(ids.get(0), ids.get(2), 999)));
            List left = DBManager.getAllCameraEvents(context);
            assertEquals(List.of(ids.get(1)), ids(left));
            assertEquals("b.app", ((AppEvent) left.get(0)).packageName);
            assertEquals(3, DBManager.getAllMicrophoneEvents(context).size());
            return null;
        });
    }

    @Test
    public void aFlagSetterUpdatesAnExistingRowAndPagesRunNewestFirst() throws Exception {
        onDb(() -> {
            // The first setter creates the row and the second updates it, so there is one row,
            // with notifyEnabled true and every other flag false.
            DBManager.setAppRoamingBlocked(context, "a.app", false);
            DBManager.setAppBackgroundBlocked(context, "a.app", true);
            List apps = DBManager.getFirewallApps(context);
            assertEquals(1, apps.size());
            FirewallAppItem app = (FirewallAppItem) apps.get(0);
            assertTrue(app.notifyEnabled);
            assertFalse(app.logEnabled || app.blockedInMode1 || app.blockedInMode0 || app.disallowed);

            for (String domain : new String[]{"1.example", "2.example", "3.example"}) {
                FirewallLogItem log = new FirewallLogItem();
                log.details = domain;
                DBManager.insertFirewallLog(context, log);
            }
            // Offset 1, count 1 over three logs returns one row, 2.example. Offset 3 is past the
            // last row and returns none.
            List page = DBManager.getFirewallLogsInRange(context, 1, 1);
            assertEquals("2.example", ((FirewallLogItem) page.get(0)).details);
            assertEquals(1, page.size());
            assertEquals(0, DBManager.getFirewallLogsInRange(context, 3, 100).size());
            return null;
        });
    }

    @Test
    public void anOlderDatabaseIsMigratedAndKeepsItsRows() throws Exception {
        // Builds a version 1 file with raw SQL that holds only TableCameraEvents and one row, then
        // lets DBManager open it. The old row must survive, and the blocked-domain table, which
        // the old file lacks, must accept inserts.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("AntiSpyDB"), null);
        old.execSQL("CREATE TABLE `TableCameraEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `time` TEXT, `isRead` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO TableCameraEvents (packageName, time, isRead) VALUES ('old.app', '1', 0)");
        old.setVersion(1);
        old.close();
        onDb(() -> {
            assertEquals("old.app", ((AppEvent) DBManager.getAllCameraEvents(context).get(0)).packageName);
            DBManager.insertBlockedDomain(context, "ads.example");
            assertEquals(List.of("ads.example"), DBManager.getAllDnsRecords(context));
            return null;
        });
    }
}
