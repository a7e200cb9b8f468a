package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * Stand-in for an internal of Tink inside Google Mobile Ads (not served here).
 * Cipher for messages of up to 64 bytes.
 */
public interface SmallKeyCipher {
	byte[] transform(int mode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
