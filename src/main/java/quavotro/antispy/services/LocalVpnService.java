/*
 * Runs the firewall as an Android VPN service. onCreate loads the native library, creates the
 * native tunnel handle, registers broadcast and network callbacks and schedules periodic cleanup
 * broadcasts. startVpn then establishes the TUN interface from createBuilder and starts a worker
 * thread. Every native call works on the static tunnelHandle: jni_init creates it before the
 * others are used, and jni_done releases it under lock. The private helpers answer per-packet
 * questions from appRules, firewallMode and blockedDomains and queue database writes on
 * DBManager.executor, while stopVpn and onDestroy stop the worker, close the interface and free
 * the handle.
 */
package quavotro.antispy.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.util.LruCache;
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.FirewallAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.models.Allowed;
import quavotro.antispy.models.Packet;
import quavotro.antispy.models.ResourceRecord;
import quavotro.antispy.models.Usage;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.util.VpnUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdManager;
import unnamed.BroadcastDispatchReceiver;
import unnamed.CidrRange;
import unnamed.DataSerializer;
import unnamed.ErrorReporter;
import unnamed.FirewallAppItem;
import unnamed.FirewallConfig;
import unnamed.MultiRoleWrapper;
import unnamed.NetworkCallbackAdapter;
import unnamed.NotificationHelper;
import unnamed.PriceLabelFactory;
import unnamed.ReloadRunnable;
import unnamed.ServiceTask;
import unnamed.ServiceUtils;
import unnamed.TaskRunnable;
import unnamed.ViewBinder;

public class LocalVpnService extends VpnService {

    // Public Attributes
    public static final Object lock = new Object();

    public final int iconRes = R.drawable.firewall;
    /**
     * Native tunnel handle from jni_init, where 0 means none. Because it is static it outlives a
     * service instance, which is why onCreate frees a leftover one before creating a new one.
     */
    public static long tunnelHandle;
    public final MultiRoleWrapper tasks = new MultiRoleWrapper(9);
    public final BroadcastDispatchReceiver receiver = new BroadcastDispatchReceiver(0, this);
    public final AdManager keys = new AdManager(22);
    /**
     * Established TUN descriptor. It is null until startVpn succeeds and null again after
     * onDestroy closes it; runVpnLoop hands its raw fd to the native loop.
     */
    public ParcelFileDescriptor tunInterface;
    /**
     * Worker thread for the native loop. runVpnLoop sets it back to null when jni_run returns,
     * which ends the wait in stopVpn and lets a later startVpn start a fresh thread.
     */
    public Thread vpnThread = null;
    /**
     * Holds at most 2000 entries and evicts the least recently used one first.
     */
    public LruCache dnsCache;
    /**
     * Chooses which block flag isAddressAllowed reads: 1 checks blockedInMode1, 0 checks
     * blockedInMode0, and any other value blocks nothing by rule.
     */
    public int firewallMode;
    public final ServiceRunnerReceiver serviceRunnerReceiver = new ServiceRunnerReceiver();
    /**
     * Keyed by app uid. isAddressAllowed looks up packet.uid here, and createBuilder keeps entries
     * marked disallowed out of the tunnel.
     */
    public final HashMap<Integer, FirewallAppItem> appRules = new HashMap<>();
    /**
     * Matched only by exact string in isDomainBlocked.
     */
    public final ArrayList blockedDomains = new ArrayList<>();
    public NotificationHelper notifier;
    public ConnectivityManager connectivityManager;
    public NetworkCallbackAdapter networkCallback;
    public DBManager database;
    public PackageManager packageManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final FirewallConfig guard = new FirewallConfig(7);
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public final FirewallAppWidget widget = new FirewallAppWidget();

    private native long jni_init(int sdk);

    private native void jni_start(long tunnel, int loglevel);

    private native void jni_run(long tunnel, int tun, boolean fwd53, int rcode);

    private native void jni_stop(long tunnel);

    private native void jni_clear(long tunnel);

    private native int jni_get_mtu();

    private native void jni_done(long tunnel);

    private native void jni_socks5(final String addr, final int port, final String username, final String password);

    static {
        tunnelHandle = 0;
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system won't recreate this service on its own after killing it; restarts depend on
        // explicit starts.
        return START_NOT_STICKY;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        database = DBManager.getDatabase(this);

        // Opens the same preference file as ScreenshotBlockerService, and notifyStatus writes
        // through the shared editor.
        prefs = this.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        notifier = new NotificationHelper(this.getApplicationContext());
        connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        packageManager = this.getPackageManager();
        dnsCache = new LruCache<>(2000);

        int sdk = Build.VERSION.SDK_INT;

        // On Android 14 and later the foreground notification declares the system-exempted service
        // type; older versions pass 0.
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewBinder.startForegroundCompat(
                    this,
                    6969,
                    notifier.buildNotification(this.iconRes, this.getString(R.string.firewall_active), "firewall_notification_id", false, false),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
            );
        } else {
            ViewBinder.startForegroundCompat(
                    this,
                    6969,
                    notifier.buildNotification(this.iconRes, this.getString(R.string.firewall_active), "firewall_notification_id", false, false),
                    0
            );
        }

        DBManager.executor.execute(new ReloadRunnable(this, 5));

        // The library must be loaded before any native method runs, including the jni_stop and
        // jni_done cleanup just below.
        System.loadLibrary("antispy");

        // A non-zero handle here was left by an earlier instance in this process, so it is stopped
        // and freed before jni_init replaces it.
        if (tunnelHandle != 0) {
            jni_stop(tunnelHandle);
            synchronized (lock) {
                jni_done(tunnelHandle);
                tunnelHandle = 0;
            }
        }

        tunnelHandle = this.jni_init(sdk);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_stop_firewall");
        filter.addAction("action_restart_firewall");
        filter.addAction("action_reload_firewall_apps");
        filter.addAction("action_reload_firewall_blocked_domains");
        filter.addAction("action_cleanup_dns");
        filter.addAction("action_cleanup_logs");
        ServiceUtils.registerReceiverCompat(this, receiver, filter, null, 4);

        // The callback only hears about networks that have internet capability and have also been
        // validated.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        networkCallback = new NetworkCallbackAdapter(1, this);
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);

        DBManager.executor.execute(new TaskRunnable(28, this, new ServiceTask(this, 0)));

        AdManager.firewallVpnServiceActive = true;
        tasks.vibrateClick();

        // Sent to this package, so the service's registered receiver (kind 0) gets them.
        Intent dnsIntent = new Intent().setPackage(this.getPackageName());
        dnsIntent.setAction("action_cleanup_dns");

        Intent logIntent = new Intent().setPackage(this.getPackageName());
        logIntent.setAction("action_cleanup_logs");

        // Distinct request codes keep the two PendingIntents apart. Setting an alarm again with a
        // matching PendingIntent replaces the old one, so recreating the service doesn't stack
        // alarms.
        PendingIntent dnsPi = PendingIntent.getBroadcast(this, 0, dnsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent logPi = PendingIntent.getBroadcast(this, 1, logIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        // ELAPSED_REALTIME doesn't wake the device. Each alarm first fires about 60 s after
        // creation and then roughly every 43,200,000 ms, which is 12 hours.
        alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 60000L,
                43200000L,
                dnsPi
        );

        alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 60000L,
                43200000L,
                logPi
        );

        DBManager.executor.execute(new ReloadRunnable(this, 3));
        DBManager.executor.execute(new ReloadRunnable(this, 4));

        // Switches the home-screen widget to its enabled look and pushes the change.
        RemoteViews views = this.widget.views;
        views.setImageViewResource(R.id.img_widget_firewall_icon, R.drawable.firewall);
        views.setImageViewResource(R.id.img_widget_firewall_bk, R.drawable.shape_widget_bk);
        views.setTextColor(R.id.tv_widget_firewall_logs, this.getColor(R.color.colorWhite));
        views.setImageViewResource(R.id.img_widget_firewall_logs, R.drawable.shape_widget_switch_thumb);
        this.widget.pushUpdate(this);
    }

    @Override
    public final void onDestroy() {

        ViewBinder.stopForegroundCompat(this);
        // Both registrations come from onCreate, which always makes them, so unregistering here
        // has a matching register.
        this.unregisterReceiver(this.receiver);
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);

        AdManager.firewallVpnServiceActive = false;

        try {
            // The worker is stopped before the descriptor is closed, so the native loop stops
            // reading the fd before it goes away.
            if (this.tunInterface != null) {
                this.stopVpn();
                try {
                    if (this.tunInterface != null) {
                        this.tunInterface.close();
                        this.tunInterface = null;
                    }
                } catch (Exception ignored) {
                }
                this.tunInterface = null;
            }
        } catch (Throwable ignored) {
        }
        // Zeroing the handle under the lock means a later onCreate sees 0 and won't free it again.
        synchronized (lock) {
            jni_done(tunnelHandle);
            tunnelHandle = 0;
        }

        new Thread(new ReloadRunnable(this, 2)).start();

        this.tasks.vibrateClick();

        this.widget.showDisabledState(this);
        this.widget.pushUpdate(this);

        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        // The system calls onRevoke when VPN permission is withdrawn. Passing true saves the
        // disabled flag and calls stopSelf, which leads to onDestroy.
        this.notifyStatus(this.getString(R.string.firewall_disabled_message), true);
        AdManager.firewallVpnServiceActive = false;
    }

    /**
     * Does nothing when no worker exists. Otherwise jni_stop asks the native loop to return, the
     * method waits for the thread, and jni_clear runs only after the loop has exited.
     */
    public final void stopVpn() {
        if (this.vpnThread != null) {
            jni_stop(tunnelHandle);
            Thread thread = this.vpnThread;
            // Rereads vpnThread after each join or interrupt, because runVpnLoop nulls it on exit;
            // an interrupt only causes another wait.
            while (thread != null && thread.isAlive()) {
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                }
                thread = this.vpnThread;
            }
            this.vpnThread = null;
            jni_clear(tunnelHandle);
        }
    }

    /**
     * Establishes the interface and then starts the native loop; repeated calls while a worker
     * runs only refresh the SOCKS5 settings.
     */
    public final void startVpn() {
        try {
            // establish can return null, for example when the app is no longer prepared as the
            // VPN, and that case falls through to the error notification.
            this.tunInterface = this.createBuilder().establish();
        } catch (Exception e) {
            this.notifyStatus(this.getString(R.string.firewall_error_message), true);
            ErrorReporter.getInstance().report(e);
        }

        if (this.tunInterface != null) {
            // When the proxy flag is on, the stored host, port and credentials go to the native
            // side; otherwise empty values with port 0 are passed.
            if (this.prefs.getBoolean("zwEr4tv67J", false)) {
                jni_socks5(
                        this.prefs.getString("YMzH9ilTI4", ""),
                        this.prefs.getInt("FDguxwMskM", 0),
                        this.prefs.getString("aEY0Hzqp0s", ""),
                        this.prefs.getString("HDKqNjBjtE", "")
                );
            } else {
                jni_socks5("", 0, "", "");
            }

            // Only one worker runs at a time, and jni_start is called just before a new thread
            // begins.
            if (this.vpnThread == null) {
                jni_start(tunnelHandle, 5);

                this.vpnThread = new Thread(new ReloadRunnable(this, 1));
                this.vpnThread.start();
            }
        } else {
            this.notifyStatus(this.getString(R.string.firewall_error_message), true);
        }
    }

    /**
     * Always posts a notification that opens FirewallActivity. Only when shouldStop is true does
     * it save the disabled flag, set AdManager.serviceStopRequested and stop the service.
     */
    public final void notifyStatus(String message, boolean shouldStop) {

        this.notifier.showNotification(
                "firewall_notification_id",
                this.getString(R.string.firewall),
                11111,
                this.iconRes,
                this.getString(R.string.firewall_disabled),
                message,
                new Intent(this.getApplicationContext(), FirewallActivity.class)
        );

        if (shouldStop) {
            PriceLabelFactory.putFlag(this.guard, this.prefsEditor, "Rt3Lkfhr8C", false);
            AdManager.serviceStopRequested = true;
            this.stopSelf();
        }
    }

    /**
     * Builds the VPN configuration: session name, metered state, tunnel addresses, DNS servers,
     * routes, MTU and the apps excluded from the tunnel. startVpn then passes the result to
     * establish.
     */
    public final Builder createBuilder() {

        String vpnName = this.getString(R.string.app_name);
        boolean allowLocalLan = this.prefs.getBoolean("tDliaSKwvA", false);
        boolean allowHotspot = this.prefs.getBoolean("hjK41XJH4Z", false);
        boolean allowPrivate = this.prefs.getBoolean("KmViiULbeo", false);
        boolean allowIpv6 = this.prefs.getBoolean("sTFhJQlMHh", true);
        String vpnAddressIpv4 = this.prefs.getString("8Cuw0nm79Y", "10.1.10.1");
        String vpnAddressIpv6 = this.prefs.getString("sZKwwLYNn2", "fd00:1:fd00:1:fd00:1:fd00:1");

        Builder builder = new Builder();
        builder.setSession(vpnName);
        // Marks the VPN as metered whenever the active network is metered; this needs Android 10
        // or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            builder.setMetered(connectivityManager != null && connectivityManager.isActiveNetworkMetered());
        }
        // The tunnel gets a single /32 IPv4 address, plus a single /128 IPv6 address when IPv6 is
        // enabled.
        builder.addAddress(vpnAddressIpv4, 32);
        if (allowIpv6) {
            builder.addAddress(vpnAddressIpv6, 128);
        }

        ArrayList dnsList = new ArrayList<>();

        ArrayList systemDns = VpnUtil.getDnsServers(this);

        boolean ipv6Enabled = this.prefs.getBoolean("sTFhJQlMHh", true);
        this.prefs.getBoolean("KmViiULbeo", false);
        String prefDns1 = this.prefs.getString("7pOKLz2ccU", null);
        String prefDns2 = this.prefs.getString("rUpHTqLETV", null);

        // Custom servers are kept only if they parse and are neither loopback nor wildcard. IPv6
        // ones are kept only when IPv6 is on, and a lookup failure just skips the entry.
        if (prefDns1 != null) {
            try {
                InetAddress dns = InetAddress.getByName(prefDns1);
                if (!dns.isLoopbackAddress() && !dns.isAnyLocalAddress()) {
                    if (ipv6Enabled || dns instanceof Inet4Address) dnsList.add(dns);
                }
            } catch (Throwable ignored) {
            }
        }
        if (prefDns2 != null) {
            try {
                InetAddress dns = InetAddress.getByName(prefDns2);
                if (!dns.isLoopbackAddress() && !dns.isAnyLocalAddress()) {
                    if (ipv6Enabled || dns instanceof Inet4Address) dnsList.add(dns);
                }
            } catch (Throwable ignored) {
            }
        }
        if (dnsList.size() != 2) {
            for (Object s : systemDns) {
                try {
                    InetAddress dns = InetAddress.getByName((String) s);
                    if (!dnsList.contains(dns)) {
                        if (!dns.isLoopbackAddress() && !dns.isAnyLocalAddress()) {
                            if (ipv6Enabled || dns instanceof Inet4Address) {
                                dnsList.add(dns);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            // If no custom or system server is usable, hard-coded public resolvers are used; the
            // IPv6 pair is added only when IPv6 is on.
            if (dnsList.size() == 0) {
                try {
                    dnsList.add(InetAddress.getByName("8.8.8.8"));
                    dnsList.add(InetAddress.getByName("8.8.4.4"));
                    if (ipv6Enabled) {
                        dnsList.add(InetAddress.getByName("2001:4860:4860::8888"));
                        dnsList.add(InetAddress.getByName("2001:4860:4860::8844"));
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        // allowIpv6 and ipv6Enabled read the same key with the same default, so this filter agrees
        // with the one applied above.
        for (Object item : dnsList) {
            InetAddress dns = (InetAddress) item;
            if (allowIpv6 || (dns instanceof Inet4Address)) {
                builder.addDnsServer(dns);
            }
        }

        // With local LAN allowed, the listed ranges bypass the tunnel and only the gaps between
        // them are routed. Without it, all IPv4 traffic is routed.
        if (allowLocalLan) {
            ArrayList<CidrRange> allowed = new ArrayList<>();
            allowed.add(new CidrRange("127.0.0.0", 8));
            if (allowHotspot && !allowPrivate) {
                allowed.add(new CidrRange("192.168.42.0", 23));
                allowed.add(new CidrRange("192.168.44.0", 24));
                allowed.add(new CidrRange("192.168.49.0", 24));
            }
            if (allowPrivate) {
                allowed.add(new CidrRange("10.0.0.0", 8));
                allowed.add(new CidrRange("172.16.0.0", 12));
                allowed.add(new CidrRange("192.168.0.0", 16));
            }
            Configuration config = this.getResources().getConfiguration();
            // Extra bypass ranges are added when the device configuration's mcc and mnc match one
            // of the listed values.
            if (config.mcc == 310 && (config.mnc == 160 || config.mnc == 200 || config.mnc == 210 || config.mnc == 220 || config.mnc == 230 || config.mnc == 240 || config.mnc == 250 || config.mnc == 260 || config.mnc == 270 || config.mnc == 310 || config.mnc == 490 || config.mnc == 660 || config.mnc == 800)) {
                allowed.add(new CidrRange("66.94.2.0", 24));
                allowed.add(new CidrRange("66.94.6.0", 23));
                allowed.add(new CidrRange("66.94.8.0", 22));
                allowed.add(new CidrRange("208.54.0.0", 16));
            }
            if (config.mcc == 310 && (config.mnc == 4 || config.mnc == 5 || config.mnc == 6 || config.mnc == 10 || config.mnc == 12 || config.mnc == 13 || config.mnc == 350 || config.mnc == 590 || config.mnc == 820 || config.mnc == 890 || config.mnc == 910) || config.mcc == 311 && (config.mnc == 12 || config.mnc == 110 || config.mnc >= 270 && config.mnc <= 289 || config.mnc == 390 || config.mnc >= 480 && config.mnc <= 489 || config.mnc == 590) || config.mcc == 312 && config.mnc == 770) {
                allowed.add(new CidrRange("66.174.0.0", 16));
                allowed.add(new CidrRange("66.82.0.0", 15));
                allowed.add(new CidrRange("69.96.0.0", 13));
                allowed.add(new CidrRange("70.192.0.0", 11));
                allowed.add(new CidrRange("97.128.0.0", 9));
                allowed.add(new CidrRange("174.192.0.0", 9));
                allowed.add(new CidrRange("72.96.0.0", 9));
                allowed.add(new CidrRange("75.192.0.0", 9));
                allowed.add(new CidrRange("97.0.0.0", 10));
            }
            allowed.add(new CidrRange("224.0.0.0", 3));
            Collections.sort(allowed);
            InetAddress start;
            try {
                // Route the gaps between the sorted excluded ranges through the tunnel
                start = InetAddress.getByName("0.0.0.0");
                for (Object item : allowed) {
                    CidrRange range = (CidrRange) item;
                    ArrayList exclude = DataSerializer.rangeToCidrs(start, DataSerializer.fromLong(DataSerializer.toLong(DataSerializer.fromLong(DataSerializer.toLong(range.address) & (-4294967296L >> range.prefixLength & 0xFFFFFFFFL))) - 1L));
                    for (Object excItem : exclude) {
                        CidrRange ex = (CidrRange) excItem;
                        try {
                            builder.addRoute(ex.address, ex.prefixLength);
                        } catch (Throwable ignored) {
                        }
                    }
                    start = DataSerializer.fromLong(DataSerializer.toLong(DataSerializer.fromLong((DataSerializer.toLong(range.address) & (-4294967296L >> range.prefixLength & 0xFFFFFFFFL)) + (1L << (32 - range.prefixLength)) - 1L)) + 1L);
                }
                String end = allowPrivate ? "255.255.255.254" : "255.255.255.255";
                ArrayList lastRoutes = DataSerializer.rangeToCidrs(InetAddress.getByName("224.0.0.0"), InetAddress.getByName(end));
                for (Object lastItem : lastRoutes) {
                    CidrRange lastRange = (CidrRange) lastItem;
                    try {
                        builder.addRoute(lastRange.address, lastRange.prefixLength);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (UnknownHostException ignored) {
            }
        } else {
            builder.addRoute("0.0.0.0", 0);
        }
        if (allowIpv6) {
            // IPv6 routing covers 2000::/3 only.
            builder.addRoute("2000::", 3);
        }
        // The MTU comes from the native side, so the interface and the native loop agree on packet
        // size.
        builder.setMtu(this.jni_get_mtu());

        try {
            // This app's own traffic always bypasses the tunnel. The single try means an exception
            // at one package stops the loop and leaves the remaining entries unadded.
            builder.addDisallowedApplication(this.getPackageName());
            for (Map.Entry<Integer, FirewallAppItem> entry : this.appRules.entrySet()) {
                if (entry.getValue().disallowed) {
                    builder.addDisallowedApplication(entry.getValue().packageName);
                }
            }
        } catch (Exception ignored) {
        }

        // Tapping the system's VPN entry opens FirewallActivity.
        builder.setConfigureIntent(PendingIntent.getActivity(this, 0, new Intent(this, FirewallActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        return builder;
    }

    /**
     * A null reason does nothing; otherwise it notifies without stopping the service.
     */
    private void nativeExit(String reason) {
        if (reason != null) {
            this.notifyStatus(reason, false);
        }
    }

    /**
     * Only the message is used; the error code is not read and the service keeps running.
     */
    private void nativeError(int error, String message) {
        if (message != null) {
            this.notifyStatus(message, false);
        }
    }

    /**
     * Uses a linear exact-match lookup, so a subdomain of a listed name doesn't match.
     */
    private boolean isDomainBlocked(String name) {
        return this.blockedDomains.contains(name);
    }

    private void accountUsage(Usage occurrence) {
    }

    /**
     * Only TCP (6) and UDP (17) are looked up; other protocols or a missing ConnectivityManager
     * give -1. getConnectionOwnerUid is available only from Android 10.
     */
    private int getUidQ(int version, int protocol, String saddr, int sport, String daddr, int dport) {
        if (protocol != 6 && protocol != 17) return -1;
        
        ConnectivityManager cm = this.connectivityManager;
        if (cm == null) return -1;

        InetSocketAddress local = new InetSocketAddress(saddr, sport);
        InetSocketAddress remote = new InetSocketAddress(daddr, dport);

        return cm.getConnectionOwnerUid(protocol, local, remote);
    }

    /**
     * Returns a new Allowed unless the uid's rule blocks it under the current firewallMode, in
     * which case it returns null. Uids without a rule are allowed.
     */
    private Allowed isAddressAllowed(Packet packet) {
        Allowed allowed = new Allowed();
        FirewallAppItem rule = this.appRules.get(packet.uid);
        if (rule != null) {
            boolean blockedByMode1 = (this.firewallMode == 1 && rule.blockedInMode1);
            boolean blockedByMode0 = (this.firewallMode == 0 && rule.blockedInMode0);
            if (blockedByMode1 || blockedByMode0) {
                allowed = null;
            }
        }
        // Logs every packet except TCP packets with an empty flags string and packets from this
        // app's own uid.
        if (packet.protocol != 6 || !"".equals(packet.flags)) {
            if (packet.uid != Process.myUid()) {
                this.logPacket(packet);
            }
        }
        return allowed;
    }

    private void logPacket(Packet packet) {
        // Skips negative uids and uid 0 TCP/UDP traffic to port 53. For other protocols the port
        // is zeroed, and the write runs on DBManager.executor.
        if (packet.uid >= 0 && !(packet.uid == 0 && (packet.protocol == 6 || packet.protocol == 17) && packet.dport == 53)) {
            if (packet.protocol != 6 && packet.protocol != 17) packet.dport = 0;
            DBManager.executor.execute(new TaskRunnable(27, this, packet));
        }
    }

    /**
     * The record is written on DBManager.executor, off the calling thread.
     */
    private void dnsResolved(ResourceRecord rr) {
        DBManager.executor.execute(new TaskRunnable(26, this, rr));
    }

    /**
     * Blocks in jni_run until the native loop returns, for example after jni_stop. Clearing
     * vpnThread afterwards is what ends the join loop in stopVpn.
     */
    public static void runVpnLoop(LocalVpnService service) {
        service.jni_run(tunnelHandle, service.tunInterface.getFd(), false, 3);
        service.vpnThread = null;
    }
}
