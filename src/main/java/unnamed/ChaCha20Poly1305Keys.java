/*
 * Sets up the key template and the registration record for ChaCha20-Poly1305 keys. The template
 * ties the key format class and the key class to their key functions. The registration is built
 * only after the crypto runtime has been initialized.
 */
package unnamed;

public abstract class ChaCha20Poly1305Keys {
    public static final KeyTypeBinding chaChaKeyTemplate =
            new KeyTypeBinding(
                    ChaChaKeyFormat.class,
                    ChaChaKey.class,
                    KeyFunctions.chaCha
            );
    public static final KeyTypeRegistration chaChaKeyRegistration;

    static {
        // Runs before the registration object is created, so the runtime is ready by the time the
        // record is built under its type URL.
        CryptoRuntime.ensureInitialized();
        chaChaKeyRegistration =
                new KeyTypeRegistration(
                        2,
                        ChaChaKey.class,
                        "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"
                );
    }
}
