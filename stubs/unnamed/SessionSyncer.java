package unnamed;

import java.util.concurrent.Executor;

/**
 * The remote-config session sync (Firebase, not served here): once ready and due, it fetches the
 * active and default configs together and finishes when both are done.
 */
public class SessionSyncer {
    public interface SessionProvider {
        SessionInfo getSession();
    }

    public SessionProvider sessionProvider = SessionInfo::new;
    public final Object clock = new Object();
    public Object lazyJob;
    public Executor gateProvider = Runnable::run;
    public boolean busy;

    public boolean isReady() {
        return !busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void finish() {
        busy = false;
    }
}
