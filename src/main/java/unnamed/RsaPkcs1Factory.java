/*
 * Creates RSA-PKCS1.5 signature verifiers from public key data. createVerifier first asks for the
 * Conscrypt provider and builds the verifier through HashAlgorithmMapper. When that provider is
 * missing, it falls back to the platform's RSA KeyFactory and RsaPkcs1Verifier, and translates the
 * key's hash id through the two-way HASH_ALGORITHM_IDS table.
 */
package unnamed;

import android.os.Build;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

public abstract class RsaPkcs1Factory implements SignatureParams {
    public static final TaggedHandler HASH_ALGORITHM_IDS;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[] { 0 };

    static {
        // The two maps are filled in step so that conversion works in both directions. Only
        // SHA-256, SHA-384 and SHA-512 are entered, and both maps are wrapped as unmodifiable.
        final Map<HashAlgorithm, HashId> hashIdMap = new HashMap<>();
        final Map<HashId, HashAlgorithm> algorithmMap = new HashMap<>();
        hashIdMap.put(HashAlgorithm.SHA256, HashId.SHA256);
        algorithmMap.put(HashId.SHA256, HashAlgorithm.SHA256);
        hashIdMap.put(HashAlgorithm.SHA384, HashId.SHA384);
        algorithmMap.put(HashId.SHA384, HashAlgorithm.SHA384);
        hashIdMap.put(HashAlgorithm.SHA512, HashId.SHA512);
        algorithmMap.put(HashId.SHA512, HashAlgorithm.SHA512);
        HASH_ALGORITHM_IDS = new TaggedHandler(19, (Map)DesugarCollections.unmodifiableMap((Map)hashIdMap), (Map)DesugarCollections.unmodifiableMap((Map)algorithmMap));
    }

    public static SignatureParams createVerifier(final RsaPublicKeyData keyData) throws NoSuchAlgorithmException, InvalidKeySpecException {
        try {
            int platformState = PlatformUtil.value;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                Integer apiLevel = Objects.equals(System.getProperty("java.vendor"), "The Android Project")
                        ? Integer.valueOf(Build.VERSION.SDK_INT) : null;
            }
            Provider provider = DataSerializer.conscryptProvider();
            // A null provider is turned into NoSuchProviderException, so the catch below handles
            // it like any other NoSuchProviderException raised in this try block.
            if (provider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }
            return HashAlgorithmMapper.create(keyData, provider);
        }
        catch (NoSuchProviderException ex) {
            // Without Conscrypt, verify through the platform's RSA KeyFactory.
            final RSAPublicKey key = (RSAPublicKey) ((KeyFactory) EngineFactory.KEY_FACTORY.delegate.getInstance("RSA")).generatePublic(new RSAPublicKeySpec(keyData.modulus, keyData.parameters.publicExponent));
            final RsaParameters algorithm = keyData.parameters;
            // The key is built from the modulus and the parameters' public exponent. The
            // APPEND_ZERO variant passes a single zero byte as the verifier's last argument, every
            // other variant passes an empty array, and the output prefix bytes go in alongside.
            return new RsaPkcs1Verifier(key, (HashAlgorithm)RsaPkcs1Factory.HASH_ALGORITHM_IDS.convertToEnum(algorithm.hashId), keyData.outputPrefix.toByteArray(), algorithm.variant.equals(RsaVariant.APPEND_ZERO) ? ZERO_BYTE : RsaPkcs1Factory.EMPTY_BYTES);
        }
    }
}
