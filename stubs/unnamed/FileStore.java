package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class FileStore {
    public File rootDir;
    public File reportsDir;
    public File priorityReportsDir;
    public File nativeReportsDir;

    public static List<File> safeList(File[] files) {
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
