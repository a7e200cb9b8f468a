/*
 * Turns a bound service's IBinder into an ICustomTabsService and passes it with the component name
 * to onServiceReady, which subclasses implement. Until mApplicationContext is set, a connection
 * only logs a warning and delivers nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context mApplicationContext;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.mApplicationContext != null) {
            int n = CustomTabsConstants.value;
            ICustomTabsService service;
            if (iBinder == null) {
                service = null;
            } else {
                // A local implementation in the same process is cast and used directly; otherwise
                // the binder is wrapped in a ProxyService, and a null binder yields a null service
                // that is still passed on.
                final IInterface queryLocalInterface = iBinder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
                if (queryLocalInterface != null && queryLocalInterface instanceof ICustomTabsService) {
                    service = (ICustomTabsService)queryLocalInterface;
                } else {
                    ProxyService proxyService = new ProxyService();
                    proxyService.binder = iBinder;
                    service = proxyService;
                }
            }
            this.onServiceReady(new ServiceResult(service, componentName));
            return;
        }
        ErrorLogger.warn("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public abstract void onServiceReady(ServiceResult serviceResult);

}
