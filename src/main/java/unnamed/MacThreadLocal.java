/*
 * Gives each thread its own Mac, created the first time that thread calls get(), using the
 * algorithm name and key held in the stored config. A Mac keeps state between update and doFinal,
 * so one instance must not be used by several threads at once.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {

    public final MediationError macConfig;

    public MacThreadLocal(MediationError mediationError) {
        this.macConfig = mediationError;
    }

    @Override
    public final Object initialValue() {
        try {
            EngineFactory macFactory = EngineFactory.MAC;
            MediationError mediationError = this.macConfig;
            String str = (String) mediationError.algorithm;
            Mac mac = (Mac) macFactory.provider.create(str);
            mac.init((SecretKeySpec) mediationError.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Key or algorithm failures go to Errors.rethrow; the null return is reached only if
            // that call returns.
            Errors.rethrow(e);
            return null;
        }
    }
}
