/*
 * Collects the current DNS server addresses as strings for the VPN service and wraps a native
 * address check. From API level O on it reads the active network's link properties through
 * ConnectivityManager; below that it makes native calls with the net.dns1 and net.dns2 keys. The
 * native library is loaded when the class is initialized.
 */
package quavotro.antispy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import quavotro.antispy.services.LocalVpnService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public abstract class VpnUtil {

    public static final int RESERVED = 0;

    static {
        // If the native library cannot load, the whole process exits with status 1 instead of
        // failing later on a native call.
        try {
            System.loadLibrary("antispy");
        } catch (UnsatisfiedLinkError e) {
            System.exit(1);
        }
    }

    private native static String jni_getprop(String name);

    private native static boolean is_numeric_address(String address);

    /**
     * Returns a raw list of strings, in the order they are reported; it stays empty when there is
     * no active network, no link properties or no server entries.
     */
    public static ArrayList getDnsServers(LocalVpnService vpnService) {
        ArrayList dnsServers = new ArrayList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ConnectivityManager cm = (ConnectivityManager) vpnService.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = cm.getActiveNetwork();

            if (activeNetwork != null) {
                LinkProperties lp = cm.getLinkProperties(activeNetwork);

                if (lp != null) {
                    List<InetAddress> dnsList = lp.getDnsServers();

                    if (dnsList != null) {
                        for (InetAddress d : dnsList) {
                            // Keeping only the text before the first percent sign drops a scope
                            // suffix from a scoped IPv6 address; strings without one pass through
                            // unchanged.
                            dnsServers.add(d.getHostAddress().split("%")[0]);
                        }
                    }
                }
            }
        } else {
            // On older versions, read the DNS servers from the system properties
            String dns1 = jni_getprop("net.dns1");
            String dns2 = jni_getprop("net.dns2");

            // Each property is added only when the native call returns non-null, so the list holds
            // zero, one or two entries.
            if (dns1 != null) {
                dnsServers.add(dns1.split("%")[0]);
            }

            if (dns2 != null) {
                dnsServers.add(dns2.split("%")[0]);
            }
        }

        return dnsServers;
    }

    public static boolean isNumeric(String address) {
        return is_numeric_address(address);
    }
}
