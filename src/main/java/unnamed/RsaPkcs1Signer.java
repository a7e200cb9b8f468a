/*
 * Holds an RSA CRT private key and its signing settings for PKCS#1 v1.5 signatures, accepting them
 * only after the constructor's checks. The constructor first consults FipsModeChecker, then allows
 * only SHA-256, SHA-384 or SHA-512, then validates the key's modulus size and public exponent.
 * Only after these checks does it store the key, the hash's algorithm name, label, info, params
 * and provider.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

/** RSASSA-PKCS1-v1_5 (signature). */
public final class RsaPkcs1Signer implements PublicKeySigner {
  public static final byte[] EMPTY_BYTES = new byte[0];
  public static final byte[] ZERO_BYTE = new byte[] {0};
  public static final byte[] TEST_BYTES = new byte[] {1, 2, 3};
  public final RSAPrivateCrtKey privateKey;
  public final String hashName;
  public final byte[] label;
  public final byte[] info;
  public final SignatureParams params;
  public final Provider provider;

  public RsaPkcs1Signer(
      RSAPrivateCrtKey privateKey,
      HashType hash,
      byte[] label,
      byte[] info,
      SignatureParams params,
      Provider provider) throws GeneralSecurityException {
    if (!FipsModeChecker.isValid(2)) {
      CryptoErrors.fail(
          "Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
    }
    // Any other hash, including null, is rejected with GeneralSecurityException before the key is
    // examined.
    if (hash != HashType.SHA256 && hash != HashType.SHA384 && hash != HashType.SHA512) {
      throw new GeneralSecurityException("Unsupported hash: " + hash);
    }
    RsaKeyValidator.validate(privateKey.getModulus().bitLength());
    RsaKeyValidator.validatePublicExponent(privateKey.getPublicExponent());
    this.privateKey = privateKey;
    this.hashName = HashAlgorithmMapper.toAlgorithmName(hash);
    this.label = label;
    this.info = info;
    this.params = params;
    this.provider = provider;
  }
}
