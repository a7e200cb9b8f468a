package unnamed;

/**
 * Stand-in for Play in-app update's starter of the update flow (the update manager's
 * startUpdateFlowForResult): without an update intent there is no flow to start.
 */
public class UpdateFlowStarter {

    public static boolean start(RequestResult result, ResultLauncher launcher, RequestOptions options) {
        return result.intentFor(options) != null;
    }
}
