/*
 * Produces a Base64 string from the owner's encryptor and associatedData, with mode choosing the
 * path. Mode 0 runs inside a trace section and derives a signed payload from the owner's current
 * message, falling back to encrypting a freshly built message when derivation rejects its
 * arguments; any other mode encrypts a freshly built message holding a different value.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncodedDataCallable implements Callable {

    public final int mode;
    public final DataEncoder owner;


    public EncodedDataCallable(DataEncoder owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }


    @Override
    public final Object call() {
        DataEncoder owner = this.owner;

        switch(this.mode) {
            case 0: {
                TraceSection section = owner.tracer.begin(101);
                Object result;

                try {
                    section.start();
                    SecretTrace message = (EnvelopeMessage) owner.contextHolder.get();
                    String associatedData = owner.associatedData;
                    Encryptor encryptor = owner.encryptor;

                    try {
                        SignedPayload payload = (SignedPayload) encryptor.deriveKeyset(associatedData, message.getBytes()).get();
                        // Flag 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING, giving one
                        // unpadded URL-safe line; every path uses it.
                        result = Base64.encodeToString(payload.getBytes(), 11);
                    } catch (IllegalArgumentException e) {
                        EnvelopeBuilder builder = EnvelopeMessage.newBuilder();
                        builder.setValue(4096L);
                        byte[] encrypted = encryptor.encrypt(((EnvelopeMessage) builder.build()).getBytes(), associatedData, true);
                        result = Base64.encodeToString(encrypted, 11);
                    }
                } catch (Throwable t) {
                    // On failure the error is recorded, rethrown and the section ended in finally;
                    // on success it is ended after the try, so each path ends it once.
                    try {
                        section.recordError(t);
                        throw t;
                    } finally {
                        section.end();
                    }
                }

                section.end();
                return result;
            }
            default: {
                String associatedData = owner.associatedData;
                Encryptor encryptor = owner.encryptor;
                EnvelopeBuilder builder = EnvelopeMessage.newBuilder();
                builder.setValue(16384L);
                byte[] encrypted = encryptor.encrypt(((EnvelopeMessage) builder.build()).getBytes(), associatedData, true);
                return Base64.encodeToString(encrypted, 11);
            }
        }
    }
}
