/*
 * Relays fragment callbacks to every ClientCallback in clientRegistry.clients after recording a
 * state number in the registry: 1 in x, 2 in I, 3 in G, 4 in J and 5 in z. H saves, under each
 * client's key, a nested bundle describing its pending resolution failure, and x hands each client
 * the nested bundle stored under its key. u processes activity results for request codes 1 and 2,
 * clearing a client's pending ResolvedClient on success and reporting it through onError
 * otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ApiClientFragment extends Fragment {
    /**
     * Weakly keyed, so an entry can vanish once its key is no longer strongly reachable.
     */
    public static final WeakHashMap instances = new WeakHashMap<>();
    public final ClientRegistry clientRegistry = new ClientRegistry(13, (byte) 0);

    @Override
    public final void G() {
        this.U = true;
        ClientRegistry clientRegistry = this.clientRegistry;
        // The state is written before any client is notified; G, I, J, x and z all keep this
        // order.
        clientRegistry.state = 3;
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) clientRegistry.clients).values()) {
            clientCallback.start();
        }
    }

    @Override
    public final void H(Bundle bundle) {
        ClientRegistry clientRegistry = this.clientRegistry;
        // Nothing is saved without a bundle; otherwise every client gets an entry, empty when
        // nothing is pending, under the same key that x reads back.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) clientRegistry.clients).entrySet()) {

                Bundle bundle2 = new Bundle();
                ClientCallback clientCallback = (ClientCallback) entry.getValue();
                ResolvedClient resolvedClient = (ResolvedClient) clientCallback.pending.get();

                // Saves the client id, status code and resolution of the pending failure, with a
                // flag marking a resolution in progress.
                if (resolvedClient != null) {
                    ConnectionInfo connectionInfo = resolvedClient.connectionInfo;
                    bundle2.putBoolean("resolving_error", true);
                    bundle2.putInt("failed_client_id", resolvedClient.clientId);
                    bundle2.putInt("failed_status", connectionInfo.statusCode);
                    bundle2.putParcelable("failed_resolution", connectionInfo.resolution);
                }

                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    @Override
    public final void I() {
        this.U = true;
        ClientRegistry clientRegistry = this.clientRegistry;
        clientRegistry.state = 2;
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) clientRegistry.clients).values()) {
            clientCallback.stop();
        }
    }

    @Override
    public final void J() {
        this.U = true;
        ClientRegistry clientRegistry = this.clientRegistry;
        clientRegistry.state = 4;
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) clientRegistry.clients).values()) {
            clientCallback.dispose();
        }
    }

    @Override
    public final void b(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] ssArr) {
        super.b(str, fileDescriptor, printWriter, ssArr);
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) this.clientRegistry.clients).values()) {
            // Each client is only touched with getClass, so nothing per client is printed.
            clientCallback.getClass();
        }
    }

    @Override
    public final void u(int i, int i2, Intent intent) {
        super.u(i, i2, intent);
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) this.clientRegistry.clients).values()) {
            // Both locals name the same reference; get runs once before branching so every branch
            // acts on one snapshot.
            AtomicReference atomicReference = clientCallback.pending;
            AtomicReference atomicReference2 = clientCallback.pending;
            ResolvedClient resolvedClient = (ResolvedClient) atomicReference.get();
            // For request code 1, -1 (Activity.RESULT_OK) clears the pending failure and notifies
            // the client; 0 (RESULT_CANCELED) builds a new failure whose code comes from the
            // intent extra, defaulting to 13, and reports it; other result codes fall through to
            // report the original failure.
            if (i == 1) {
                if (i2 == -1) {
                    atomicReference2.set(null);
                    clientCallback.clearPending();
                    continue;
                }
                if (i2 == 0) {
                    if (resolvedClient != null) {
                        int errorCode = 13;
                        if (intent != null) {
                            errorCode = intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                        }
                        ConnectionInfo failure = new ConnectionInfo(errorCode, null, resolvedClient.connectionInfo.toString());
                        int clientId = resolvedClient.clientId;
                        atomicReference2.set(null);
                        clientCallback.onError(failure, clientId);
                    }
                    continue;
                }
            } else if (i == 2) {
                // For request code 2 availability is checked again; 0 counts as resolved, and a
                // pending failure is held back silently only when both its status and the new
                // result are 18.
                int isAvailable = clientCallback.availability.isAvailable(clientCallback.getKey(), LocationConfig.MIN_PLAY_VERSION);
                if (isAvailable == 0) {
                    atomicReference2.set(null);
                    clientCallback.clearPending();
                    continue;
                }
                if (resolvedClient == null || resolvedClient.connectionInfo.statusCode == 18 && isAvailable == 18) {
                    continue;
                }
            }
            // Reached by unmatched request codes and results; the pending reference is cleared
            // before onError is called.
            if (resolvedClient != null) {
                ConnectionInfo connectionInfo = resolvedClient.connectionInfo;
                int clientId = resolvedClient.clientId;
                atomicReference2.set(null);
                clientCallback.onError(connectionInfo, clientId);
            }
        }
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
        ClientRegistry clientRegistry = this.clientRegistry;
        clientRegistry.state = 1;
        // Keeps the bundle in the registry and passes each client its nested bundle, or null when
        // none was given.
        clientRegistry.savedBundle = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) clientRegistry.clients).entrySet()) {
            ((ClientCallback) entry.getValue()).restore(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void z() {
        this.U = true;
        ClientRegistry clientRegistry = this.clientRegistry;
        clientRegistry.state = 5;
        for (ClientCallback clientCallback : (Collection<ClientCallback>) ((Map) clientRegistry.clients).values()) {
            clientCallback.destroy();
        }
    }
}
