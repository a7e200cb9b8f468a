/*
 * Declares a byte transform that takes a mode and input data, and a callback that takes three
 * native-side objects.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Cipher and native-callback roles of MultiRoleWrapper. */
public interface Connectable {
	byte[] transform(int mode, byte[] data) throws GeneralSecurityException;

	void noop(JniJavaCallbacksHandler handler, ChainedAppendable appendable, BatchingProgress progress);
}
