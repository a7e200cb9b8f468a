/*
 * Builds a chunked, scrambled payload from a byte array and computes hashes with a shared
 * MessageDigest. buildChunkedPayload splits the input into 255-byte pieces, turns each into a
 * 256-byte block with encryptChunk, and adds a hash of the whole input as the footer. computeHash
 * starts the init thread at most once, then waits up to two seconds on readyLatch before using the
 * shared digest under digestLock. The latch must be counted down and digest set by other code, or
 * every hash call fails with NoSuchAlgorithmException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class HashUtils {
    /**
     * Guarded by initLock and set before the thread starts, so concurrent callers start only one
     * init thread.
     */
    public static boolean initialized;
    /**
     * A MessageDigest keeps state between reset, update and digest, so it is used only while
     * digestLock is held.
     */
    public static MessageDigest digest;
    public static final Object digestLock = new Object();
    public static final Object initLock = new Object();
    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    public static void startInitThread() {
        synchronized (initLock) {
            if (!initialized) {
                initialized = true;
                new Thread(new InitTask(3)).start();
            }
        }
    }

    /**
     * Returns null for empty input. For 600 bytes, (600 + 254) / 255 gives 3 chunks of 255, 255
     * and 90 bytes, each becoming a 256-byte block.
     */
    public static PayloadBuilder buildChunkedPayload(String str, byte[] bArr) throws UnsupportedEncodingException {
        // Split the input into chunks of at most 255 bytes
        Vector vector = null;
        if (bArr.length > 0) {
            int length = (bArr.length + 254) / 255;
            vector = new Vector();
            int i = 0;
            while (i < length) {
                try {
                    // Caps the end of the last chunk at the input length.
                    int min = Math.min(bArr.length, (i * 255) + 255);
                    int i2 = 255 * i;
                    byte[] copyOfRange = Arrays.copyOfRange(bArr, i2, min);
                    vector.add(copyOfRange);
                    i++;
                } catch (IndexOutOfBoundsException unused) {
                    // An out-of-range copy discards all chunks, and the method then returns null.
                    vector = null;
                    break;
                }
            }
        }
        if (vector == null || vector.isEmpty()) {
            return null;
        }
        PayloadBuilder newBuilder = Payload.newBuilder();
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            byte[] encryptChunk = encryptChunk((byte[]) vector.get(i), str, false);
            // Exactly 256 bytes are copied, matching the block size produced by encryptChunk.
            ByteString copyFrom = ByteStrings.copyFrom(encryptChunk, 0, 256);
            newBuilder.ensureMutable();
            ((Payload) newBuilder.message).addChunk(copyFrom);
        }
        byte[] computeHash = computeHash(bArr);
        ByteString empty = ByteStrings.EMPTY;
        ByteString copyFrom2 = ByteStrings.copyFrom(computeHash, 0, computeHash.length);
        newBuilder.ensureMutable();
        ((Payload) newBuilder.message).setFooter(copyFrom2);
        return newBuilder;
    }

    /**
     * If the digest is not ready within two seconds, or the wait is interrupted,
     * NoSuchAlgorithmException is thrown. sneakyThrow rethrows it unchecked.
     */
    public static byte[] computeHash(byte[] bArr) {
        try {
            byte[] digest2;
            synchronized (digestLock) {
                startInitThread();
                MessageDigest messageDigest = null;
                try {
                    if (readyLatch.await(2L, TimeUnit.SECONDS)) {
                        MessageDigest messageDigest2 = digest;
                        if (messageDigest2 != null) {
                            messageDigest = messageDigest2;
                        }
                    }
                } catch (InterruptedException unused) {
                }
                if (messageDigest == null) {
                    throw new NoSuchAlgorithmException("Cannot compute hash");
                }
                // Resets the digest to drop any state left over from an earlier caller before
                // hashing.
                messageDigest.reset();
                messageDigest.update(bArr);
                digest2 = digest.digest();
            }
            return digest2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The flag selects 239 or 255 bytes of content plus a one-byte length prefix. With the flag
     * set, the hash is prepended into a 256-byte buffer, which leaves room for the 240-byte block
     * only when the hash is 16 bytes.
     */
    public static byte[] encryptChunk(byte[] bArr, String str, boolean z) throws UnsupportedEncodingException {
        byte[] bytes;
        int i = z ? 239 : 255;
        int i2 = i + 1;
        if (bArr.length > i) {
            // Input longer than the content size is replaced by a serialized Chunk with code 4096
            // before the block is built.
            ChunkBuilder newBuilder = Chunk.newBuilder();
            newBuilder.setCode(4096L);
            bArr = ((Chunk) newBuilder.build()).toByteArray();
        }
        // The prefix is the length cast to byte, so 255 is stored as 0xFF. For 90 bytes of input,
        // the block is the prefix 90, then 90 data bytes, then 165 random bytes, 256 in total.
        byte length = (byte) bArr.length;
        // Length prefix, data, then random padding up to the block size
        if (bArr.length < i) {
            byte[] bArr2 = new byte[i - bArr.length];
            new SecureRandom().nextBytes(bArr2);
            bytes = ByteBuffer.allocate(i2).put(length).put(bArr).put(bArr2).array();
        } else {
            bytes = ByteBuffer.allocate(i2).put(length).put(bArr).array();
        }
        if (z) {
            bytes = ByteBuffer.allocate(256).put(computeHash(bytes)).put(bytes).array();
        }
        byte[] bArr3 = new byte[256];
        ScrambleStage[] scrambleStageArr = (ScrambleStage[]) new ScrambleTable(0).stages;
        int length2 = scrambleStageArr.length;
        // Each of the twelve stages reads the block and writes into the 256-byte output.
        for (int i3 = 0; i3 < 12; i3++) {
            scrambleStageArr[i3].apply(bytes, bArr3);
        }
        // A null or empty key skips this step and leaves the scrambled bytes unchanged.
        if (str != null && str.length() > 0) {
            // RC4 keystream keyed with at most the first 32 characters of the key
            byte[] keyBytes = (str.length() > 32 ? str.substring(0, 32) : str).getBytes("UTF-8");
            Rc4Cipher rc4Cipher = new Rc4Cipher(keyBytes);
            int b = 0;
            int b2 = 0;
            // Each of the 256 output bytes is XORed with the next keystream byte.
            for (int i4 = 0; i4 < 256; i4++) {
                b = (b + 1) & 255;
                byte[] bArr4 = rc4Cipher.state;
                byte b3 = bArr4[b];
                b2 = (b2 + b3) & 255;
                bArr4[b] = bArr4[b2];
                bArr4[b2] = b3;
                bArr3[i4] = (byte) (bArr4[(bArr4[b] + b3) & 255] ^ bArr3[i4]);
            }
        }
        return bArr3;
    }

    /**
     * The generic cast is erased, so a checked exception is thrown unchanged without being
     * declared. The method never returns normally, which lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
