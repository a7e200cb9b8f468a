package unnamed;

import quavotro.antispy.services.LocalVpnService;

/**
 * What the firewall does once its rules are loaded: action 0 starts the tunnel, any other action
 * restarts it after a short delay (DispatchRunnable kind 26).
 */
public final class ServiceTask {
    public final LocalVpnService service;
    public final int action;

    public ServiceTask(LocalVpnService service, int action) {
        this.service = service;
        this.action = action;
    }
}
