/*
 * Runs target.buildQueryInfo(service) when called as a Callable; both switch branches make the
 * same call, so kind does not change the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final AdSignalHolder target;
    public final String service;
    public final int kind;

    public CallableTask(AdSignalHolder target, String service, int kind) {
        this.kind = kind;
        this.target = target;
        this.service = service;
    }

    @Override
    public final Object call() {
        return switch (kind) {
            case 0 -> target.buildQueryInfo(service);
            default -> target.buildQueryInfo(service);
        };
    }
}
