package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * Stand-in for an internal of Tink inside Google Mobile Ads (not served here).
 * Cipher for messages longer than 64 bytes.
 */
public interface LargeKeyCipher {
	byte[] transform(int mode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
