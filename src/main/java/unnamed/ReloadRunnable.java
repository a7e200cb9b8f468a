package unnamed;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.LocalVpnService;

/**
 * Firewall service jobs by kind: 0 starts the tunnel (delayed restart), 1 is the tunnel thread's
 * body, 3 and 4 run the DNS-record and old-log cleanups once at start, 5 reloads the blocked
 * domains. Other kinds do nothing.
 */
public final class ReloadRunnable implements Runnable {
    public final LocalVpnService service;
    public final int kind;

    public ReloadRunnable(LocalVpnService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                service.startVpn();
                break;
            case 1:
                LocalVpnService.runVpnLoop(service);
                break;
            case 3:
                ChannelSetupRunnable.cleanup(service, 0);
                break;
            case 4:
                if (service.prefs.getBoolean("9p7ob3xTQz", true)) ChannelSetupRunnable.cleanup(service, 1);
                break;
            case 5:
                java.util.List domains = DBManager.getAllDnsRecords(service);
                synchronized (service.blockedDomains) {
                    service.blockedDomains.clear();
                    service.blockedDomains.addAll(domains);
                }
                break;
            default:
                break;
        }
    }
}
