package com.google.android.datatransport.runtime.backends;

/**
 * Stand-in for the data-transport library's discovery service (not served), named only as the
 * component whose meta-data lists the backends.
 */
public class TransportBackendDiscovery {
}
