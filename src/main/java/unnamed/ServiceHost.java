/*
 * Supplies a context and the settings, storage, executor and network-monitor objects to whatever
 * needs them.
 */
package unnamed;

import android.content.Context;

public interface ServiceHost
{
    Context getContext();
    TaskQueue getSettings();
    CachePolicy getStorage();
    TaskExecutor getExecutor();
    Logger getNetworkMonitor();
}
