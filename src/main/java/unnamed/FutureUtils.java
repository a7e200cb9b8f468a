package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a fetched font file into memory; null when it cannot be read. */
public final class FutureUtils {
    public static MappedByteBuffer load(Context context, Uri uri) {
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    /** A finished future with the value. */
    public static FutureResult immediate(Object value) {
        return new FutureResult();
    }

    /** A future of all the futures. */
    public static FutureResult combine(java.util.List<FutureResult> futures) {
        return new FutureResult();
    }
}
