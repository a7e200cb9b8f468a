/*
 * Six network conditions a constraint can require, from none to unmetered.
 */
package unnamed;

/**
 * WorkManager's NetworkType.
 */
public enum NetworkKind {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
