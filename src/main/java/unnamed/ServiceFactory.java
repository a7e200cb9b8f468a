/*
 * Builds a new ServiceClient on every get call from the shared thread pool and three providers,
 * and each provider is asked for a fresh value on every call.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory {
    /**
     * Declared as ProviderCast, but get casts each field to its constructor type, so any other
     * implementation throws ClassCastException there.
     */
    public final ProviderCast contextProvider;
    public final ProviderCast configProvider;
    public final ProviderCast settingsProvider;

    public ServiceFactory(ConfigProvider2 contextProvider2, ClientInfoProvider clientInfoProvider,
                          StringProvider optionalStringProvider) {
        contextProvider = contextProvider2;
        configProvider = clientInfoProvider;
        this.settingsProvider = optionalStringProvider;
    }

    @Override
    public final ServiceClient get() {
        ThreadPoolHolder threadPoolHolder = ExecutorHolder.pool;
        FutureUtils.checkNotNull(threadPoolHolder);

        Context context = ((ConfigProvider2) contextProvider).provide();
        ClientInfo clientInfo = ((ClientInfoProvider) configProvider).provide();
        String optionalString = ((StringProvider) settingsProvider).get();

        // The fixed trailing argument 6 is passed to ServiceClient unchanged.
        return new ServiceClient(threadPoolHolder, context, clientInfo, optionalString, 6);
    }
}
