/*
 * Builds a ConfigSource2 from a key template; the call may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    ConfigSource2 createPrimitive(KeyTemplate keyTemplate) throws GeneralSecurityException;
}
