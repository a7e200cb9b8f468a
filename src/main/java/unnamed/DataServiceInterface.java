/*
 * Declares the calls an Android Binder service exposes through IInterface: adding and removing
 * listeners, callbacks and observers, installing handlers and configuration, reading status, and
 * issuing data requests with progress reporting.
 */
package unnamed;

import android.os.IInterface;

public interface DataServiceInterface extends IInterface {
    void addListener(DataListener listener);

    ServiceStatus getStatus();

    void registerCallback(StatusCallback callback);

    void removeListener(ListenerHandle handle);

    void requestData(String key, DataCallback callback, DataRequestListener requestListener);

    void sendRequest(RequestParcel request, ProgressStatus progressStatus);

    void setConfig(ServiceConfig config);

    void setErrorHandler(AppEventParcel appEventParcel);

    void setEventSink(EventSink eventSink);

    void setSessionHandler(SessionHandler sessionHandler);

    void setUpdateHandler(UpdateHandler updateHandler);

    void unregisterCallback(ServiceCallback serviceCallback);

    void attachObserver(ServiceObserver observer);
}
