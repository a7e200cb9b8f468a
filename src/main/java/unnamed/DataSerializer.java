package unnamed;

import androidx.work.Data;

public final class DataSerializer {
    public static WorkData fromByteArray(byte[] bytes) {
        return new WorkData(Data.fromByteArray(bytes));
    }
}
