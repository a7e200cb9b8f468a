/*
 * Wraps a MediaCodec.CryptoInfo together with mutable fields for the subsample layout, key, IV,
 * mode and block pattern, plus a pattern helper that is built only on API 24 and above.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

public final class CryptoInfoHolder
{
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final CryptoPatternHolder frameworkCryptoInfo;
    public int[] clearBytes;
    public byte[] key;
    public int mode;
    public int numSubSamples;
    public int[] encryptedBytes;
    public int clearBlocks;
    public int encryptedBlocks;
    public byte[] iv;
    
    public final void addClearBytes(final int n) {
        // A zero count returns early, so no clear-bytes array is created until there is real data.
        if (n == 0) {
            return;
        }
        // The one-element array is shared with cryptoInfo.numBytesOfClearData, so adding to it
        // updates the framework object directly; calls with 5 and then 3 leave 8 in both.
        if (this.clearBytes == null) {
            final int[] clearBytes = new int[1];
            this.clearBytes = clearBytes;
            this.cryptoInfo.numBytesOfClearData = clearBytes;
        }
        final int[] clearBytes2 = this.clearBytes;
        clearBytes2[0] += n;
    }
    
    public CryptoInfoHolder() {
        this.cryptoInfo = new MediaCodec.CryptoInfo();
        if (Build.VERSION.SDK_INT >= 24) {
            this.frameworkCryptoInfo = new CryptoPatternHolder(this.cryptoInfo);
        }
        else {
            this.frameworkCryptoInfo = null;
        }
    }
}
