package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class SessionFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
