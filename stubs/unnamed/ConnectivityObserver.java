package unnamed;

/** Stand-in for a Google Mobile Ads internal (connectivity observer); there is no ad service here. */
public interface ConnectivityObserver {
    void onConnectivityChanged(boolean connected);
}
