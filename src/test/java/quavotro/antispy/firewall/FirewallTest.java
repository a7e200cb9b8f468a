/*
 * Exercises the firewall end to end under Robolectric: LocalVpnService reads raw IPv4 packets from
 * one end of a Unix socket pair, whose descriptor ShadowBuilder returns from establish(), while
 * the test writes packets into the other end and reads the replies back. ShadowOwnerUid decides
 * which app owns each connection from its source port, and install() registers the matching
 * packages. The database is wiped before each test, and reads and writes go through onDb on
 * DBManager's executor. await advances the main looper and sleeps in turn, so both main-thread
 * work and background threads can finish. Other tests call isAddressAllowed and createBuilder
 * directly, check range splitting, and drive the firewall screens, the widget and the domain info
 * screen.
 */
package quavotro.antispy.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.FirewallAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.models.Packet;
import quavotro.antispy.services.LocalVpnService;
import com.google.android.gms.maps.SupportMapFragment;

import ipinfo.IpInfoServer;
import quavotro.antispy.ui.activities.DomainInfoActivity;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;
import quavotro.antispy.ui.activities.FirewallAppsActivity;
import quavotro.antispy.ui.activities.FirewallLogsActivity;
import quavotro.antispy.ui.activities.ShowDialogActivity;
import unnamed.ActivationStateStore;
import unnamed.AdDialog;
import unnamed.DataSerializer;
import unnamed.FirewallAppItem;
import unnamed.FirewallLogItem;
import unnamed.SettingsDialog;
import unnamed.ViewAnimations;
import unnamed.WorkSpecQuery;

/**
 * The firewall's jobs. The native engine stand-in (libantispy) is loaded once per JVM, so every
 * test that needs it lives in this class. The tunnel is one end of a Unix socket pair that
 * establish() hands over; the test writes raw IP packets into the other end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FirewallTest.ShadowBuilder.class, FirewallTest.ShadowOwnerUid.class})
public class FirewallTest {
    // The two app uids that ShadowOwnerUid maps ports 40001 and 40002 to; install() registers a
    // package under each, and the blocked app's notice is expected under its uid.
    private static final int BLOCKED_UID = 10001, FREE_UID = 10002;

    /** The tunnel: establish() returns the descriptor that the test set. */
    /** The tunnel is the host's part: establish() returns the descriptor the test set, and the
     * address/route setters (which need Android's numeric-address parser) only record. */
    @Implements(VpnService.Builder.class)
    public static class ShadowBuilder {
        /**
         * Set by startFirewall before the service is created, so that establish() hands the
         * service the engine end of the socket pair.
         */
        static ParcelFileDescriptor tun;
        /**
         * Collects every route passed to either addRoute overload as an address/prefix string; the
         * LAN bypass test clears it, builds, then inspects it.
         */
        static final List<String> routes = new ArrayList<>();
        @RealObject
        VpnService.Builder real;

        @Implementation
        protected ParcelFileDescriptor establish() {
            return tun;
        }

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            // Accepts the address without parsing it and returns the real builder, so the
            // service's call chain goes on.
            return real;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            routes.add(address + "/" + prefixLength);
            return real;
        }

        @Implementation
        protected VpnService.Builder addRoute(InetAddress address, int prefixLength) {
            routes.add(address.getHostAddress() + "/" + prefixLength);
            return real;
        }
    }

    /** The owner of a connection is told by its source port: 40001 the blocked app, 40002 the free one. */
    @Implements(ConnectivityManager.class)
    public static class ShadowOwnerUid extends ShadowConnectivityManager {
        @Implementation
        protected int getConnectionOwnerUid(int protocol, InetSocketAddress local, InetSocketAddress remote) {
            // Any other source port gives -1, so only packets sent from 40001 or 40002 resolve to
            // an installed app.
            return local.getPort() == 40001 ? BLOCKED_UID : local.getPort() == 40002 ? FREE_UID : -1;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private SocketChannel app;
    private ServiceController<LocalVpnService> service;

    @Before
    public void fresh() {
        // The shared instance is closed and cleared before the file is deleted, so no open handle
        // still refers to the deleted AntiSpyDB and each test starts with an empty database.
        if (DBManager.instance != null) {
            DBManager.instance.close();
            DBManager.instance = null;
        }
        context.deleteDatabase("AntiSpyDB");
    }

    @After
    public void stop() throws Exception {
        // Both fields are set only by startFirewall; tests that never start the firewall leave
        // them null, hence the checks.
        if (service != null) service.destroy();
        if (app != null) app.close();
    }

    // Runs the job on DBManager.executor and blocks on get() for its result; an exception thrown
    // inside the job arrives wrapped in an ExecutionException.
    private static <T> T onDb(Callable<T> job) throws Exception {
        return DBManager.executor.submit(job).get();
    }

    /** Waits (running the main looper) until the check holds. */
    private static void await(Callable<Boolean> check) throws Exception {
        // 250 rounds, each idling the main looper for 20 ms and then sleeping 20 ms of real time,
        // give roughly 5 s of wall time for background threads and 5 s of looper time for posted
        // main-thread work before the AssertionError.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (check.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private void install(String packageName, int uid) {
        // Registers the package under the given uid and also maps the uid back to the package, so
        // lookups in either direction find it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, packageName);
    }

    /** Starts the firewall on a socket pair and returns once its engine thread runs. */
    private LocalVpnService startFirewall() throws Exception {
        // A fresh temporary directory gives each test its own socket path, so a socket file left
        // by an earlier test cannot clash with the bind.
        File dir = Files.createTempDirectory("tun").toFile();
        UnixDomainSocketAddress address = UnixDomainSocketAddress.of(new File(dir, "s").toPath());
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(address);
        app = SocketChannel.open(address);
        // accept() returns the server side of the connection that app just opened; this end
        // becomes the tunnel the engine reads and writes.
        SocketChannel engineEnd = server.accept();
        // SocketChannel has no public descriptor getter, so the numeric descriptor is read through
        // the JDK's private getFDVal method by reflection.
        Method getFd = engineEnd.getClass().getDeclaredMethod("getFDVal");
        getFd.setAccessible(true);
        int fd = (Integer) getFd.invoke(engineEnd);
        // A ParcelFileDescriptor can only be built around an open descriptor, so a placeholder
        // file is opened and wrapped, and getFd() is overridden to report the socket's descriptor
        // instead.
        File placeholder = new File(dir, "p");
        placeholder.createNewFile();
        ShadowBuilder.tun = new ParcelFileDescriptor(ParcelFileDescriptor.open(placeholder, ParcelFileDescriptor.MODE_READ_WRITE)) {
            @Override
            public int getFd() {
                return fd;
            }
        };
        // Only create() runs; the method returns once vpnThread is non-null, or the await fails
        // after its timeout.
        service = Robolectric.buildService(LocalVpnService.class).create();
        LocalVpnService vpn = service.get();
        await(() -> vpn.vpnThread != null);
        return vpn;
    }

    // ---- raw packets ----

    private static byte[] ip4(int proto, String src, String dst, byte[] l4) throws Exception {
        // Minimal IPv4 header: 0x45 is version 4 with a 20-byte header, then TOS 0, total length,
        // a zero id/flags/fragment word, TTL 64, the protocol (6 for TCP and 17 for UDP here) and
        // a zero checksum; a 20-byte TCP segment gives a total length of 40.
        ByteBuffer b = ByteBuffer.allocate(20 + l4.length);
        b.put((byte) 0x45).put((byte) 0).putShort((short) (20 + l4.length)).putInt(0).put((byte) 64).put((byte) proto).putShort((short) 0);
        b.put(InetAddress.getByName(src).getAddress()).put(InetAddress.getByName(dst).getAddress()).put(l4);
        return b.array();
    }

    private static byte[] tcpSyn(int sport, int dport) {
        // 20-byte TCP header: ports, sequence 1, ack 0, 0x50 for a five-word data offset, flags
        // 0x02 for SYN alone, window 65535, and one zero int covering checksum and urgent pointer.
        return ByteBuffer.allocate(20).putShort((short) sport).putShort((short) dport).putInt(1).putInt(0)
                .put((byte) 0x50).put((byte) 0x02).putShort((short) 65535).putInt(0).array();
    }

    private static byte[] udp(int sport, int dport, byte[] payload) {
        // 8-byte UDP header whose length field counts header plus payload, followed by a zero
        // checksum and the payload.
        return ByteBuffer.allocate(8 + payload.length).putShort((short) sport).putShort((short) dport)
                .putShort((short) (8 + payload.length)).putShort((short) 0).put(payload).array();
    }

    private static byte[] name(String domain) {
        // DNS label form replaces each dot with a length byte and adds a leading length and a
        // closing zero, hence length + 2: "ads.example" becomes 3 a d s 7 e x a m p l e 0, 13
        // bytes.
        ByteBuffer b = ByteBuffer.allocate(domain.length() + 2);
        for (String label : domain.split("\\.")) b.put((byte) label.length()).put(label.getBytes());
        return b.put((byte) 0).array();
    }

    private static byte[] dnsQuery(int id, String domain) {
        byte[] n = name(domain);
        // Header with the given id, flags 0x0100 (recursion desired), one question and zero
        // answers, then a single zero int for the authority and additional counts, followed by the
        // name with type 1 (A) and class 1 (IN).
        return ByteBuffer.allocate(12 + n.length + 4).putShort((short) id).putShort((short) 0x0100).putShort((short) 1)
                .putShort((short) 0).putInt(0).put(n).putShort((short) 1).putShort((short) 1).array();
    }

    private static byte[] dnsAnswer(String domain, String address) throws Exception {
        return dnsAnswerTtl(domain, address, 300);
    }

    private static byte[] dnsAnswerTtl(String domain, String address, int ttl) throws Exception {
        byte[] n = name(domain);
        // Response with fixed id 7, flags 0x8180 (response, recursion desired and available, no
        // error), one question and one answer; the 16 extra bytes are that answer: the pointer
        // 0xC00C to the name at offset 12, type A, class IN, the 4-byte TTL, data length 4 and the
        // IPv4 address.
        return ByteBuffer.allocate(12 + n.length + 4 + 16).putShort((short) 7).putShort((short) 0x8180).putShort((short) 1)
                .putShort((short) 1).putInt(0).put(n).putShort((short) 1).putShort((short) 1)
                .putShort((short) 0xC00C).putShort((short) 1).putShort((short) 1).putInt(ttl).putShort((short) 4)
                .put(InetAddress.getByName(address).getAddress()).array();
    }

    private void send(byte[] packet) throws Exception {
        app.write(ByteBuffer.wrap(packet));
    }

    /** Everything the engine wrote back within the given time. */
    private byte[] replies(long millis) throws Exception {
        // Non-blocking reads poll until the deadline instead of stopping at the first empty read,
        // so replies that arrive late in the window are still caught; blocking mode is restored
        // for later writes.
        app.configureBlocking(false);
        ByteBuffer in = ByteBuffer.allocate(4096);
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            app.read(in);
            Thread.sleep(20);
        }
        app.configureBlocking(true);
        // The socket is a byte stream, so several reply packets come back joined in one array, and
        // anything beyond the 4096-byte buffer is not collected.
        byte[] out = new byte[in.position()];
        in.flip();
        in.get(out);
        return out;
    }

    private List logsOf(String packageName) throws Exception {
        return onDb(() -> DBManager.getFirewallLogsByApp(context, packageName));
    }

    // ---- the service ----

    @Test
    public void firewallBlocksByRuleLogsWithTheDnsDomainAndAnswersBlockedDomains() throws Exception {
        install("com.blocked", BLOCKED_UID);
        install("com.free", FREE_UID);
        // The notification permission is granted before the service starts, because the test later
        // expects a notice for the blocked app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Rules are written before the service starts; the await below checks that the service
        // loaded both the app rule and the blocked domain.
        onDb(() -> {
            DBManager.setAppMobileBlocked(context, "com.blocked", true);
            DBManager.setAppBackgroundBlocked(context, "com.blocked", true);
            DBManager.insertBlockedDomain(context, "ads.example");
            return null;
        });
        LocalVpnService vpn = startFirewall();
        await(() -> vpn.appRules.containsKey(BLOCKED_UID) && vpn.blockedDomains.contains("ads.example"));
        // Mobile is set directly as the current network type so that com.blocked's mobile rule
        // applies.
        vpn.firewallMode = ConnectivityManager.TYPE_MOBILE;

        // An earlier DNS answer names the address the apps then connect to.
        send(ip4(17, "8.8.8.8", "10.1.10.1", udp(53, 5353, dnsAnswer("example.com", "93.184.216.34"))));
        // Polls until the answer's address maps to example.com in the database, so the record is
        // known to be stored before the SYNs are sent.
        await(() -> "example.com".equals(onDb(() -> ViewAnimations.runQuery(DBManager.getDatabase(context), true, false,
                new WorkSpecQuery("93.184.216.34", 7)))));

        // Both SYNs go to the same destination from ports 40001 and 40002, which ShadowOwnerUid
        // maps to the blocked and free uids; each attempt is expected to be logged with the domain
        // taken from the stored answer.
        send(ip4(6, "10.1.10.1", "93.184.216.34", tcpSyn(40001, 443)));
        send(ip4(6, "10.1.10.1", "93.184.216.34", tcpSyn(40002, 443)));
        await(() -> logsOf("com.blocked").size() == 1 && logsOf("com.free").size() == 1);
        FirewallLogItem blocked = (FirewallLogItem) logsOf("com.blocked").get(0);
        assertEquals("example.com", blocked.details);
        assertEquals("93.184.216.34", blocked.address);
        assertEquals("example.com", ((FirewallLogItem) logsOf("com.free").get(0)).details);
        // The blocked app's rule asks for notices: its attempt is announced and opens its logs.
        android.app.NotificationManager notices = context.getSystemService(android.app.NotificationManager.class);
        // Notices are looked up by id, and the blocked app's uid is expected to serve as that id.
        await(() -> shadowOf(notices).getNotification(BLOCKED_UID) != null);
        assertNull(shadowOf(notices).getNotification(FREE_UID));
        Intent open = shadowOf(shadowOf(notices).getNotification(BLOCKED_UID).contentIntent).getSavedIntent();
        assertEquals("com.blocked", open.getStringExtra("extra_packageName"));

        // A query for a blocked domain gets NXDOMAIN, but only from an app the rules let through:
        // the blocked app's query is refused before it reaches the DNS check.
        send(ip4(17, "10.1.10.1", "8.8.8.8", udp(40001, 53, dnsQuery(0x1111, "ads.example"))));
        send(ip4(17, "10.1.10.1", "8.8.8.8", udp(40002, 53, dnsQuery(0x2222, "ads.example"))));
        byte[] reply = replies(800);
        // One reply of the free app's query size is expected: a 20-byte IP header, an 8-byte UDP
        // header and a DNS message as long as the query. Bytes 28-29 hold the DNS id, bit 0x80 of
        // byte 30 is the response flag, and the low 4 bits of byte 31 are the rcode, where 3 is
        // NXDOMAIN.
        assertEquals(20 + 8 + dnsQuery(0x2222, "ads.example").length, reply.length);
        assertEquals(0x2222, ((reply[28] & 0xff) << 8) | (reply[29] & 0xff));
        assertEquals(0x80, reply[30] & 0x80);
        assertEquals(3, reply[31] & 0x0f);
    }

    @Test
    public void aQueryForAnotherDomainIsNotAnswered() throws Exception {
        install("com.free", FREE_UID);
        onDb(() -> {
            DBManager.insertBlockedDomain(context, "ads.example");
            return null;
        });
        LocalVpnService vpn = startFirewall();
        await(() -> vpn.blockedDomains.contains("ads.example"));
        // Matching is exact: a subdomain of a blocked name passes.
        send(ip4(17, "10.1.10.1", "8.8.8.8", udp(40002, 53, dnsQuery(0x3333, "x.ads.example"))));
        // Any reply at all within 500 ms fails the test.
        assertEquals(0, replies(500).length);
    }

    @Test
    public void reloadRestartAndStopBroadcastsReachTheService() throws Exception {
        LocalVpnService vpn = startFirewall();
        // The domain is inserted after the service has started, so it can only reach
        // blockedDomains through the reload broadcast.
        onDb(() -> {
            DBManager.insertBlockedDomain(context, "late.example");
            return null;
        });
        // Each broadcast is limited to the app's own package, so only receivers inside the app get
        // it.
        context.sendBroadcast(new Intent("action_reload_firewall_blocked_domains").setPackage(context.getPackageName()));
        await(() -> vpn.blockedDomains.contains("late.example"));

        // The old engine thread is kept to check that the restart replaces it and that it has
        // ended.
        Thread engine = vpn.vpnThread;
        context.sendBroadcast(new Intent("action_restart_firewall").setPackage(context.getPackageName()));
        await(() -> vpn.vpnThread != null && vpn.vpnThread != engine && vpn.tunInterface != null);
        assertFalse(engine.isAlive());

        context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
        await(() -> vpn.vpnThread == null && vpn.tunInterface == null);
    }

    @Test
    public void dnsCleanupAlarmReachesTheServiceAndDropsExpiredRecords() throws Exception {
        startFirewall();
        // Counts the rows of TableFirewallDns through a raw prepared statement run on the database
        // executor; the cursor is closed even if reading fails.
        String dnsQuery = "SELECT COUNT(*) FROM TableFirewallDns";
        Callable<Long> records = () -> onDb(() -> (Long) ViewAnimations.runQuery(DBManager.getDatabase(context), true, false,
                connection -> {
                    unnamed.DatabaseCursor c = ((unnamed.DatabaseConnection) connection).prepare(dnsQuery);
                    try {
                        c.next();
                        return c.getLong(0);
                    } finally {
                        c.close();
                    }
                }));
        // An answer with TTL 0 has expired as soon as it is stored.
        send(ip4(17, "8.8.8.8", "10.1.10.1", udp(53, 5353, dnsAnswerTtl("old.example", "192.0.2.7", 0))));
        send(ip4(17, "8.8.8.8", "10.1.10.1", udp(53, 5353, dnsAnswerTtl("fresh.example", "192.0.2.8", 3600))));
        await(() -> records.call() == 2);
        // The short sleep lets the clock move past the moment the TTL-0 record was stored.
        Thread.sleep(5);
        android.app.AlarmManager alarms = context.getSystemService(android.app.AlarmManager.class);
        android.app.PendingIntent cleanup = null;
        // The cleanup alarm is found among the scheduled alarms by the action of its saved intent;
        // if none matches, cleanup stays null and the next step fails.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && "action_cleanup_dns".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                cleanup = alarm.operation;
            }
        }
        // Sent to the package, not to a receiver class: a manifest instance of that class would be
        // of another kind, so only the service's registered receiver may get it.
        Intent saved = shadowOf(cleanup).getSavedIntent();
        // No component is set, so the broadcast is resolved by action within the package.
        assertNull(saved.getComponent());
        assertEquals(context.getPackageName(), saved.getPackage());
        // Firing the PendingIntent delivers the cleanup broadcast; the count dropping from 2 to 1
        // shows that only old.example, with TTL 0, was removed.
        cleanup.send();
        await(() -> records.call() == 1);
    }

    // ---- the rule and DNS branches ----

    private static Object decide(LocalVpnService vpn, int mode) throws Exception {
        // Calls the private isAddressAllowed by reflection with a TCP SYN packet from this
        // process's uid under the given network mode; a null result means blocked and non-null
        // means allowed.
        vpn.firewallMode = mode;
        Packet packet = new Packet();
        packet.uid = Process.myUid();
        packet.protocol = 6;
        packet.flags = "S";
        Method m = LocalVpnService.class.getDeclaredMethod("isAddressAllowed", Packet.class);
        m.setAccessible(true);
        return m.invoke(vpn, packet);
    }

    @Test
    public void aRuleBlocksOnlyOnItsNetworkType() throws Exception {
        // The service is built but never created, so no engine thread runs and only its fields and
        // methods are used.
        LocalVpnService vpn = Robolectric.buildService(LocalVpnService.class).get();
        assertNotNull("no rule: allowed", decide(vpn, 0));
        FirewallAppItem wifiOnly = new FirewallAppItem();
        // The asserts pair blockedInMode1 with TYPE_WIFI (1) and blockedInMode0 with TYPE_MOBILE
        // (0); ethernet matches neither flag, so it stays allowed.
        wifiOnly.blockedInMode1 = true;
        vpn.appRules.put(Process.myUid(), wifiOnly);
        assertNull(decide(vpn, ConnectivityManager.TYPE_WIFI));
        assertNotNull(decide(vpn, ConnectivityManager.TYPE_MOBILE));
        assertNotNull(decide(vpn, ConnectivityManager.TYPE_ETHERNET));
        FirewallAppItem dataOnly = new FirewallAppItem();
        dataOnly.blockedInMode0 = true;
        vpn.appRules.put(Process.myUid(), dataOnly);
        assertNull(decide(vpn, ConnectivityManager.TYPE_MOBILE));
        assertNotNull(decide(vpn, ConnectivityManager.TYPE_WIFI));
    }

    @Test
    public void rangesSplitIntoTheFewestBlocks() throws Exception {
        // Each block starts at an address aligned to its size and is the largest such block that
        // stays in range, so a full /24 comes back as one entry.
        List one = DataSerializer.rangeToCidrs(InetAddress.getByName("10.0.0.0"), InetAddress.getByName("10.0.0.255"));
        assertEquals("[10.0.0.0/24]", one.toString());
        List odd = DataSerializer.rangeToCidrs(InetAddress.getByName("192.168.0.1"), InetAddress.getByName("192.168.0.6"));
        assertEquals("[192.168.0.1/32, 192.168.0.2/31, 192.168.0.4/31, 192.168.0.6/32]", odd.toString());
        assertEquals("[0.0.0.0/0]", DataSerializer.rangeToCidrs(InetAddress.getByName("0.0.0.0"),
                InetAddress.getByName("255.255.255.255")).toString());
        assertTrue(DataSerializer.rangeToCidrs(InetAddress.getByName("10.0.0.2"), InetAddress.getByName("10.0.0.1")).isEmpty());
    }

    @Test
    public void lanBypassRoutesOnlyTheGapsBetweenLocalRanges() {
        LocalVpnService vpn = Robolectric.buildService(LocalVpnService.class).get();
        // The service's prefs are replaced by the named preference file with three flags set, and
        // createBuilder then records its routes through ShadowBuilder.
        vpn.prefs = context.getSharedPreferences("31VBhR66hv", 0);
        vpn.prefs.edit().putBoolean("tDliaSKwvA", true).putBoolean("KmViiULbeo", true).putBoolean("sTFhJQlMHh", false).commit();
        ShadowBuilder.routes.clear();
        vpn.createBuilder();
        assertTrue(ShadowBuilder.routes.contains("0.0.0.0/5"));
        assertTrue(ShadowBuilder.routes.contains("11.0.0.0/8"));
        assertFalse(ShadowBuilder.routes.stream().anyMatch(r -> r.startsWith("10.") || r.startsWith("127.") || r.startsWith("192.168.")));
        assertFalse(ShadowBuilder.routes.contains("2000::/3"));
    }

    // ---- the screens and the widget ----

    @Test
    public void startButtonStartsTheServiceAndStopButtonStopsIt() {
        // A null prepare result means consent is already given, so the click is expected to start
        // LocalVpnService directly.
        ShadowVpnService.setPrepareResult(null);
        FirewallActivity activity = Robolectric.buildActivity(FirewallActivity.class).setup().get();
        activity.findViewById(R.id.img_btn_firewall_activate_gradient).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocalVpnService.class.getName(), started.getComponent().getClassName());
        // The stored flag is true after the first click; the second click clears it and broadcasts
        // the stop action.
        assertTrue(activity.preferences.getBoolean("Rt3Lkfhr8C", false));

        activity.findViewById(R.id.img_btn_firewall_activate_gradient).performClick();
        assertFalse(activity.preferences.getBoolean("Rt3Lkfhr8C", true));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "action_stop_firewall".equals(i.getAction())));
    }

    @Test
    public void withoutConsentTheStartAsksForIt() {
        // A non-null prepare result is the consent intent; the click should launch it for a result
        // instead of starting the service, and the result is reset at the end so later tests start
        // with consent.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        FirewallActivity activity = Robolectric.buildActivity(FirewallActivity.class).setup().get();
        activity.findViewById(R.id.img_btn_firewall_activate_gradient).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("android.net.vpn.CONSENT", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ShadowVpnService.setPrepareResult(null);
    }

    @Test
    public void dnsSettingIsCheckedStoredAndRestartsTheFirewall() {
        FirewallActivity activity = Robolectric.buildActivity(FirewallActivity.class).setup().get();
        activity.findViewById(R.id.ly_firewall_dns1).performClick();
        SettingsDialog dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("1.2.3.999");
        clickOk(dialog);
        assertEquals(activity.getString(R.string.bad_address), ShadowToast.getTextOfLatestToast());
        assertNull(activity.preferences.getString("7pOKLz2ccU", null));

        activity.findViewById(R.id.ly_firewall_dns1).performClick();
        dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("9.9.9.9");
        clickOk(dialog);
        assertEquals("9.9.9.9", activity.preferences.getString("7pOKLz2ccU", null));
        assertEquals("9.9.9.9", ((TextView) activity.findViewById(R.id.tv_firewall_dns1)).getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "action_restart_firewall".equals(i.getAction())));
    }

    @Test
    public void theSocks5PortFieldTakesDigitsOnly() {
        FirewallActivity activity = Robolectric.buildActivity(FirewallActivity.class).setup().get();
        activity.findViewById(R.id.ly_firewall_socks5_port).performClick();
        SettingsDialog dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        // The letter in 10a80 is expected to be dropped, leaving 1080 as the port shown.
        dialog.input.getText().clear();
        dialog.input.append("10a80");
        clickOk(dialog);
        assertEquals("1080", ((TextView) activity.findViewById(R.id.tv_firewall_socks5_port)).getText().toString());

        // Digits past the int range are refused, and the stored port stays.
        activity.findViewById(R.id.ly_firewall_socks5_port).performClick();
        dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        dialog.input.getText().clear();
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so the label is expected to keep
        // 1080.
        dialog.input.append("99999999999");
        clickOk(dialog);
        assertEquals("1080", ((TextView) activity.findViewById(R.id.tv_firewall_socks5_port)).getText().toString());
    }

    private static void clickOk(SettingsDialog dialog) {
        // Clicks the first plain Button found depth-first in the dialog's tree as OK, skipping
        // CompoundButtons such as checkboxes and switches, which also extend Button.
        View root = dialog.input.getRootView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof android.widget.Button && !(v instanceof android.widget.CompoundButton)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no OK button");
    }

    private static void collect(View v, List<View> out) {
        // Adds the parent before its children, which fixes the order clickOk searches in.
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void appsScreenStoresAnAppsSwitchesAndSearchFiltersTheList() throws Exception {
        install("com.free", FREE_UID);
        // A launcher activity is registered for com.free so that the apps screen has the package
        // to list.
        android.content.pm.ResolveInfo launcher = new android.content.pm.ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = "com.free";
        launcher.activityInfo.name = "com.free.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.free"), launcher);
        FirewallAppsActivity activity = Robolectric.buildActivity(FirewallAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycelerView_firewall_apps);
        // The adapter is made on a worker thread and handed to the list on the main thread.
        await(() -> activity.listAdapter != null && activity.listAdapter.getItemCount() == 1 && list.getAdapter() != null);
        // Measuring and laying out the list at 480 by 800 makes the RecyclerView create its rows,
        // so getChildAt(0) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        // Checking the app's box shows its rule panel; the wifi switch should then store a rule
        // with only blockedInMode1 set and broadcast a reload of the app rules.
        row.findViewById(R.id.checkbox_item_firewall_app).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ly_item_firewall_app_rules).getVisibility());
        row.findViewById(R.id.switch_item_firewall_app_wifi).performClick();
        await(() -> onDb(() -> DBManager.getFirewallApps(context)).size() == 1);
        FirewallAppItem rule = (FirewallAppItem) onDb(() -> DBManager.getFirewallApps(context)).get(0);
        assertTrue(rule.blockedInMode1);
        assertFalse(rule.blockedInMode0 || rule.disallowed);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "action_reload_firewall_apps".equals(i.getAction())));

        // A query that matches no app leaves the filtered list empty.
        activity.onQueryTextChange("nothing like it");
        assertEquals(0, activity.listAdapter.getItemCount());
    }

    @Test
    public void appLogsScreenListsOnlyThatAppsAttempts() throws Exception {
        install("com.free", FREE_UID);
        // Two attempts for com.free and one for com.other, so the screen for com.free should count
        // exactly 2.
        for (String pkg : new String[]{"com.free", "com.free", "com.other"}) {
            FirewallLogItem item = new FirewallLogItem();
            item.packageName = pkg;
            item.address = "93.184.216.34";
            item.details = "example.com";
            item.time = String.valueOf(System.currentTimeMillis());
            onDb(() -> {
                DBManager.insertFirewallLog(context, item);
                return null;
            });
        }
        Intent intent = new Intent(context, FirewallAppLogsActivity.class).putExtra("extra_packageName", "com.free");
        FirewallAppLogsActivity activity = Robolectric.buildActivity(FirewallAppLogsActivity.class, intent).setup().get();
        await(() -> activity.presenter != null);
        assertEquals(2, activity.presenter.getItemCount());
    }

    // Shared setup: one stored attempt for com.free, the logs screen started, and its list laid
    // out so that exactly one row exists.
    private FirewallLogsActivity logsScreenWithOneAttempt() throws Exception {
        install("com.free", FREE_UID);
        FirewallLogItem item = new FirewallLogItem();
        item.packageName = "com.free";
        item.address = "93.184.216.34";
        item.details = "example.com";
        item.time = String.valueOf(System.currentTimeMillis());
        onDb(() -> {
            DBManager.insertFirewallLog(context, item);
            return null;
        });
        FirewallLogsActivity activity = Robolectric.buildActivity(FirewallLogsActivity.class).setup().get();
        await(() -> activity.adapter != null);
        RecyclerView list = activity.findViewById(R.id.recycelerView_firewall_logs);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        return activity;
    }

    @Test
    public void logsListTheAttemptAndPutItsDomainOnTheBlockedList() throws Exception {
        // The 6-hour window that a rewarded ad opens (the test's own call stands for the reward).
        new ActivationStateStore(context).scheduleWhitelistStop("activate_firewall");
        FirewallLogsActivity activity = logsScreenWithOneAttempt();
        RecyclerView list = activity.findViewById(R.id.recycelerView_firewall_logs);
        assertEquals("example.com", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_firewall_log_domain)).getText().toString());
        // Inside the window, the block icon is expected to store the row's domain, which the await
        // looks for in getAllDnsRecords.
        list.getChildAt(0).findViewById(R.id.img_item_firewall_log_block).performClick();
        await(() -> onDb(() -> DBManager.getAllDnsRecords(context)).contains("example.com"));
    }

    @Test
    public void logsLoadAHundredRowsAndTheNextPageOnScroll() throws Exception {
        install("com.free", FREE_UID);
        onDb(() -> {
            // 101 rows are written in one job, one more than the first page holds.
            for (int i = 0; i < 101; i++) {
                FirewallLogItem item = new FirewallLogItem();
                item.packageName = "com.free";
                item.address = "192.0.2." + (i % 250);
                item.details = "host" + i + ".example";
                item.time = String.valueOf(System.currentTimeMillis());
                DBManager.insertFirewallLog(context, item);
            }
            return null;
        });
        FirewallLogsActivity activity = Robolectric.buildActivity(FirewallLogsActivity.class).setup().get();
        // pendingState reaching 101 comes with exactly 100 items in the adapter, one page.
        await(() -> activity.adapter != null && activity.adapter.pendingState == 101);
        assertEquals(100, activity.adapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.recycelerView_firewall_logs);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Scrolling far past the end loads the next page, which brings the count to 101.
        list.scrollBy(0, 1000000);
        await(() -> activity.adapter.getItemCount() == 101);
    }

    @Test
    public void blockingADomainOutsideTheWindowOnlyOffersTheAd() throws Exception {
        FirewallLogsActivity activity = logsScreenWithOneAttempt();
        RecyclerView list = activity.findViewById(R.id.recycelerView_firewall_logs);
        // With no window scheduled, the click should only open AdDialog; after 200 ms nothing has
        // been stored.
        list.getChildAt(0).findViewById(R.id.img_item_firewall_log_block).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);
        Thread.sleep(200);
        assertTrue(onDb(() -> DBManager.getAllDnsRecords(context)).isEmpty());
    }

    @Test
    public void widgetWithoutTheFullVersionOffersIt() {
        // The widget's button action is delivered directly; without the full version it should
        // open ShowDialogActivity with the buy dialog extra and start no service.
        new FirewallAppWidget().onReceive(context, new Intent("action_widget_firewall_button"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("extra_dialog_buy_full_version", next.getStringExtra("extra_dialog"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void domainInfoShowsTheIpLocationFromTheServerAndMarksTheMap() throws Exception {
        IpInfoServer server = new IpInfoServer();
        try {
            // Both base URL preferences point at the test's IpInfoServer, so the location and flag
            // requests go to it; the finally block stops it even if an assertion fails.
            context.getSharedPreferences("31VBhR66hv", 0).edit().putString("ip_info_base_url", server.baseUrl())
                    .putString("flag_base_url", server.baseUrl()).commit();
            Intent intent = new Intent(context, DomainInfoActivity.class).putExtra("extra_domain", "dns.google")
                    .putExtra("extra_ip", "8.8.8.8").putExtra("extra_connection_count", "2");
            DomainInfoActivity activity = Robolectric.buildActivity(DomainInfoActivity.class, intent).setup().get();
            assertEquals("dns.google", text(activity, R.id.tv_firewall_log_info_domain));
            // The location text is filled in later, so the test waits for it; coordinates, AS and
            // country go to a second label.
            await(() -> "Mountain View, California, US".equals(text(activity, R.id.tv_firewall_log_info_ip_location)));
            assertEquals("37.4056,-122.0775, AS15169 Google LLC, US", text(activity, R.id.tv_firewall_log_info_location));
            SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_log_location);
            // The map becomes ready later, so the wait polls until it has a marker, whose
            // longitude must equal the server's -122.0775.
            await(() -> fragment.map != null && !fragment.map.markers.isEmpty());
            assertEquals(-122.0775, fragment.map.markers.get(0).longitude, 1e-9);
        } finally {
            server.stop();
        }
    }
}
