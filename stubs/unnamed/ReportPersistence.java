package unnamed;

import java.io.File;
import java.util.List;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class ReportPersistence {
    public FileStore fileStore;

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
